@file:JvmName("SettingsScreenKt")

package app.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalLayoutDirection
import locals.LocalThemeMode
import model.ThemeMode
import systembar.rememberSystemBarController
import theme.appColors
import ui.ScreenContentHelpers

/**
 * Full-size box on the theme background, padded by [paddingValues] on every side but the bottom.
 */
@Composable
fun SettingsScaffold(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Start and end padding depend on layout direction, so right-to-left layouts swap them.
    val layoutDirection = LocalLayoutDirection.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(appColors().background, RectangleShape)
            .padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection),
            ),
    ) {
        content()
    }
}

/**
 * Switches the system bar icons to dark when [color] is dark.
 */
@Composable
fun DarkThemeEffect(color: Color) {
    val systemBarController = rememberSystemBarController()
    DisposableEffect(systemBarController, color) {
        // Luminance below 0.5 counts as dark; the effect restarts when the controller or the color
        // changes.
        val isDark = color.luminance() < 0.5f
        systemBarController.setDarkIcons(isDark)
        onDispose { }
    }
}

/**
 * Returns the system color id for [context] together with the color it resolves to.
 */
@Composable
fun rememberResourceColor(context: Context): Pair<Int, Color> {
    // The id comes from a remembered read, so the context is not queried again on each
    // recomposition.
    val colorId: Int = ScreenContentHelpers.rememberValue(ContextLambda(context))
    // Keyed on the id, so a new id gives a new derived color.
    val resourceColor = remember(colorId) { derivedStateOf(ResourceColorLambda(colorId)) }
    return Pair(colorId, resourceColor.value)
}

/**
 * Makes the status bar transparent and picks its icon style from the top bar content color,
 * which moves to [color] once content scrolls under the bar.
 * Returns the overlapped fraction and that content color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun applyStatusBarStyle(
    scrollBehavior: TopAppBarScrollBehavior,
    color: Color,
    darkIcons: Boolean = true,
): Pair<Float, Color> {
    val systemBarController = rememberSystemBarController()
    val overlappedFraction = scrollBehavior.state.overlappedFraction
    val contentColor = lerp(
        if (appColors().background.luminance() > 0.5f) Color.Black else Color.White,
        color,
        if (overlappedFraction > 0.01f) 1.0f else 0.0f,
    )
    systemBarController.setStatusBarColor(
        Color.Transparent,
        contentColor.luminance() < 0.5f && darkIcons ||
            LocalThemeMode.current is ThemeMode.System && !isSystemInDarkTheme(),
    )
    return Pair(overlappedFraction, contentColor)
}
