package colors

import androidx.compose.ui.graphics.Color

/** The app's default colours. */
object ColorDefaults {
    /** The light theme's background. */
    val lightBackground = Color.White
}
