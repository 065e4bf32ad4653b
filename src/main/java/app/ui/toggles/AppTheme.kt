package app.ui.toggles

/** The design system, under the name the toggles use. */
typealias AppTheme = theme.AppTheme
