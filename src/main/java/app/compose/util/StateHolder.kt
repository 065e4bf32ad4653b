package app.compose.util

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/**
 * Keeps a value saved in the registry [current] under [key]: [transform] gives the saved form of the value
 * [error]; [value] holds the inputs it was remembered with. [notifyChanged] registers it again after a change.
 */
class StateHolder<T>(
    var transform: Callback<T, Any?>,
    var current: SaveableStateRegistry?,
    var key: String,
    var error: T,
    var value: Array<Any>,
) {
    var pending: Registration? = null

    fun notifyChanged() {
        // Without a registry nothing is registered, and [pending] keeps whatever it held before.
        val registry = current ?: return
        pending = Registration(registry.registerProvider(key) {
            // The provider runs when the registry saves, so it reads [transform] and [error] as
            // they are then, not as they were at registration. The scope defers to the registry's
            // canBeSaved.
            transform.save(SaverScope { registry.canBeSaved(it) }, error)
        })
    }

    /** The holder's entry in its registry; [dispose] takes it out. */
    class Registration(private val entry: SaveableStateRegistry.Entry) {
        fun dispose() = entry.unregister()
    }
}
