// Stand-in for Compose runtime's obfuscated composable-lambda factory (z0.b_2), handing on to the runtime's
// composableLambda and composableLambdaInstance.
package z0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object b_2 {
    /** A composable lambda remembered in [composer]'s composition under [key], running [block]. */
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** A composable lambda made outside a composition, as the composable function type that its receiver expects. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> c(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
}
