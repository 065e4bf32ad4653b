// Stand-in for kotlinx.coroutines' box around an incomplete job state (state.IncompleteStateBox), a library internal.
package state

class IncompleteStateBox(@JvmField val state: Any?)
