// Stand-in for kotlinx.coroutines' internal continuation that runs a frame under another coroutine context.
package zk

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextContinuation(
    private val frame: Continuation<Any?>,
    override val context: CoroutineContext,
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) = frame.resumeWith(result)
}
