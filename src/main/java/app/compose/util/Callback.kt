package app.compose.util

import androidx.compose.runtime.saveable.SaverScope

/**
 * Turns a value into the form that is saved for it ([save], null when there is nothing to save), and that form
 * back into a value ([restore]).
 */
interface Callback<A, B> {
    fun save(scope: SaverScope, value: A): B

    /**
     * The saved form arrives as a non-null Any, so implementations cast it themselves.
     */
    fun restore(value: Any): A
}
