// Stand-in for Compose foundation's obfuscated size modifiers (androidx.compose.foundation.layout.d_2): the full width.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object d_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()
}
