// Stand-in for Compose foundation's obfuscated Arrangement (e0.b_2): the top arrangement.
package e0

import androidx.compose.foundation.layout.Arrangement

object b_2 {
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
