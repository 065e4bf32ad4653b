// Stand-in for kotlinx.coroutines' internal completed state of a continuation (resumeToken: a resume that was
// claimed).
package cancellable

class CompletedState(@JvmField val resumeToken: Any?)
