package systembar

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** Sets the colour and the icon style of the status bar of [window]. */
class SystemBarController(private val window: Window?, private val view: View) {
    fun setDarkIcons(darkIcons: Boolean) {
        // A light status bar appearance means dark icons. Without a window nothing changes.
        window?.let { WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars = darkIcons }
    }

    fun setStatusBarColor(color: Color, darkIcons: Boolean) {
        // When the view is not in an activity, neither colour nor icons change.
        window?.statusBarColor = color.toArgb()
        setDarkIcons(darkIcons)
    }
}

/** The status bar of the activity the composition is shown in. */
@Composable
fun rememberSystemBarController(): SystemBarController {
    val view = LocalView.current
    // A context that is not itself an Activity, such as a wrapper, gives a null window. The
    // controller then does nothing.
    return remember(view) { SystemBarController((view.context as? Activity)?.window, view) }
}
