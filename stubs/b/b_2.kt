// Stand-in for Compose runtime's obfuscated Updater.set (b.b_2.u), handed on to Updater.
package b

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object b_2 {
    /** Applies [block] with [value] to the node being composed, when inserting or when [value] changed. */
    @JvmStatic
    fun <T, V> u(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
