package locals

import androidx.compose.runtime.staticCompositionLocalOf
import model.ThemeMode

/** The theme mode of the screen; by default the phone's. */
val LocalThemeMode = staticCompositionLocalOf<ThemeMode> { ThemeMode.System }
