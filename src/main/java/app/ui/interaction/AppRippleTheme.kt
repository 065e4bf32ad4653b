/*
 * Supplies the app's ripple colour and alpha, both taken from the current theme's primary colour.
 */
package app.ui.interaction

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.appColors
import app.ui.theme.isDarkThemeActive

/** Ripples in the theme's accent. */
object AppRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = appColors().primary

    /**
     * The light-theme flag is the negation of the dark-theme check, so the alpha follows the
     * luminance of the background.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(appColors().primary, !isDarkThemeActive())
}
