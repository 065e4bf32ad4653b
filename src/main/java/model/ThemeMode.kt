package model

/** Whether the app's theme is set or follows the phone's. */
sealed class ThemeMode {
    /**
     * System is the only mode and the default of LocalThemeMode.
     */
    object System : ThemeMode()
}
