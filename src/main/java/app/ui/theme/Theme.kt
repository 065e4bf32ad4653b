package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import material.theme.createTheme
import scheme.MaterialYouScheme

/** The spacing scale of the app's Compose screens. */
class Spacing(val extraSmall: Dp, val small: Dp, val medium: Dp, val extraLarge: Dp)

class IconSizes(val small: Dp)

class AppDimensions(val spacing: Spacing, val iconSizes: IconSizes)

/**
 * A single shared instance; appDimensions returns it, so every theme uses the same sizes.
 */
val dimensions = AppDimensions(Spacing(2.dp, 4.dp, 8.dp, 16.dp), IconSizes(40.dp))

/** The colours of the theme the screen is drawn in: its Material colour scheme. */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = MaterialTheme.colorScheme

/**
 * Unlike the colours, this does not read the theme, so it is the same inside and outside AppTheme.
 */
@Composable
@ReadOnlyComposable
fun appDimensions(): AppDimensions = dimensions

/** Whether the theme the screen is drawn in is a dark one. */
@Composable
@ReadOnlyComposable
fun isDarkThemeActive(): Boolean = appColors().background.luminance() < 0.5f

/** Draws [content] in the app's theme: the colours that [createTheme] picks from the stored preferences. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Remembered per context, so the stored preferences are read again only when the context
    // changes. Changing a preference alone leaves the scheme as it was.
    val colorScheme = remember(context) { createTheme(context, MaterialYouScheme.ThemeOption).colorScheme(context) }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
