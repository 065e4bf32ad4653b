// Stand-in for kotlinx.coroutines' empty job state (state.EmptyState), a library internal: the state of a job with
// no handlers, holding its value.
package state

class EmptyState(val value: Any?)
