// Stand-in for an R8-outlined Compose helper under a Fragment name (androidx.fragment.app.a_2.d): remembers a
// layout node's composite key hash and applies it to the node.
package androidx.fragment.app

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun <T> d(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
