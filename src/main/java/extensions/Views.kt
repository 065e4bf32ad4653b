package extensions

import android.view.View

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.isVisible() = visibility == View.VISIBLE

/** The view helpers, under the name some callers use. */
object ViewExtensions {
    @JvmStatic
    fun beGone(view: View) = view.beGone()
}
