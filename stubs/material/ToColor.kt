// Stand-in for Material 3's lookup of a colour key in the theme's colour scheme (material.toColor), a library
// internal.
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tokens.ColorToken

@Composable
fun ColorToken.toColor(): Color = MaterialTheme.colorScheme.run {
    when (this@toColor) {
        ColorToken.CheckedThumb -> primary
        ColorToken.CheckedTrack -> primaryContainer
        ColorToken.UncheckedThumb -> outline
        ColorToken.UncheckedTrack -> surfaceVariant
        ColorToken.DisabledCheckedThumb -> onSurface
    }
}
