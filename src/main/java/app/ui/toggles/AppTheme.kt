package app.ui.toggles

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import app.ui.theme.AppDimensions
import app.ui.theme.Spacing

/** The design system under the short names the toggles use. */
typealias AppTheme = theme.AppTheme

/** The accent. */
internal val ColorScheme.a get() = primary

/** An unchecked box's colour. */
internal val ColorScheme.p get() = outline

/** Text on the background. */
internal val ColorScheme.q get() = onBackground

internal val AppDimensions.a get() = spacing

internal val Spacing.e get() = extraLarge

/** The theme's font. */
internal val Typography.e get() = bodyLarge.fontFamily
