// Stand-in for Compose foundation's obfuscated Spacer (a0.m_2.f), called in compiled form: it hands on to Spacer.
package a0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object m_2 {
    /** A spacer of [modifier]'s size in [composer]'s composition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, composer: Composer) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        (spacer as (Composer, Int) -> Unit)(composer, 0)
    }
}
