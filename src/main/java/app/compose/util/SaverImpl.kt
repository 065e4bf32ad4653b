/*
 * Wraps two lambdas as a Callback, forwarding each call to the matching function with its
 * arguments unchanged.
 */
package app.compose.util

import androidx.compose.runtime.saveable.SaverScope

/** A [Callback] made of its two functions. */
class SaverImpl(
    private val saver: (SaverScope, Any?) -> Any?,
    private val restorer: (Any) -> Any?,
) : Callback<Any?, Any?> {
    /**
     * Whatever saver returns, null included, is returned as the saved form.
     */
    override fun save(scope: SaverScope, value: Any?): Any? = saver(scope, value)

    override fun restore(value: Any): Any? = restorer(value)
}
