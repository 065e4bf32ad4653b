package extensions

import android.view.View

/**
 * Hiding uses GONE, so the view also gives up its space in the layout.
 */
fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

/**
 * INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible() = visibility == View.VISIBLE

/** The view helpers, under the name some callers use. */
object ViewExtensions {
    @JvmStatic
    fun setVisibleIf(view: View, beVisible: Boolean) = view.beVisibleIf(beVisible)

    @JvmStatic
    fun beGone(view: View) = view.beGone()

    @JvmStatic
    fun beVisibleIf(view: View, beVisible: Boolean) = view.beVisibleIf(beVisible)
}

/** The view helpers, under the names the new-conversation screen's parts use. */
object ViewVisibility {
    @JvmStatic
    fun setVisibleIf(view: View, beVisible: Boolean) = view.beVisibleIf(beVisible)

    /**
     * hide also uses GONE, never INVISIBLE.
     */
    @JvmStatic
    fun hide(view: View) = view.beGone()

    @JvmStatic
    fun show(view: View) = view.beVisible()
}
