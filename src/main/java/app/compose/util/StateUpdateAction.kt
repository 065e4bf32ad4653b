package app.compose.util

import androidx.compose.runtime.saveable.SaveableStateRegistry

class StateUpdateAction(
    val state: StateHolder<Any?>,
    val transform: Callback<Any?, Any?>,
    val result: SaveableStateRegistry,
    val key: String,
    val error: Any?,
    val value: Array<Any>,
) : () -> Unit {
    override fun invoke() {
        var newState = false
        if (state.current !== result) {
            state.current = result
            newState = true
        }
        if (state.key != key) {
            state.key = key
            newState = true
        }
        state.transform = transform
        state.error = error
        state.value = value
        // Pending work is disposed and listeners notified only when the registry or key changed;
        // transform, error and value update without notifying.
        if (state.pending != null && newState) {
            state.pending!!.dispose()
            state.pending = null
            state.notifyChanged()
        }
    }
}
