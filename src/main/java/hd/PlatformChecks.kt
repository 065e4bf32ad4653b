package hd

import android.os.Build

/** Platform checks. */
object PlatformChecks {
    /** True from Android 13, where the system sets each app's language, so the app's own override is skipped. */
    fun hasPerAppLanguages() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
