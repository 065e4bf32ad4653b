package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppDimensions
import app.ui.theme.dimensions

/** The design system of `app.ui.theme`, under the names some screens use. */
object AppTheme {
    val colors: ColorScheme
        /**
         * Read-only: it reads the theme and creates no groups or state.
         */
        @Composable @ReadOnlyComposable get() = app.ui.theme.appColors()

    val dimens: AppDimensions
        @Composable @ReadOnlyComposable get() = app.ui.theme.appDimensions()

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    /** The dimensions, for callers that hold the composer. */
    fun dimens(composer: Composer): AppDimensions = dimensions
}

/**
 * A top-level twin of AppTheme.colors, for callers that import a function.
 */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = app.ui.theme.appColors()
