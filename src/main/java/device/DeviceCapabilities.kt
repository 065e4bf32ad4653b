package device

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.google.android.material.color.DynamicColors

/**
 * systemColorId falls back to holo_blue_dark below Android 12, where system_accent1_500 does not
 * exist. Only schemeVariant reads its context.
 */
object DeviceCapabilities {
    /** The system colour the phone's accent is taken from: its Material You accent where it has one. */
    fun systemColorId(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.R.color.system_accent1_500 else android.R.color.holo_blue_dark

    /** The variant of a colour scheme that the phone shows now: true for the dark one (night mode). */
    fun schemeVariant(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** Whether the phone has dynamic colour (Material You, Android 12 on). */
    fun useDynamicScheme(context: Context): Boolean = DynamicColors.isDynamicColorAvailable()

    /** Whether the phone tells its wallpaper's colours (Android 8.1 on). */
    fun useWallpaperScheme(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}
