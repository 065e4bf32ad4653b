package utils

import android.view.View
import app.common.findViewByIdInChildren

/**
 * A static wrapper, so Java callers reach findViewByIdInChildren.
 */
object CoreUtils {
    /** The view with [id] among the children of [root] and their descendants (not [root] itself). */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = findViewByIdInChildren(id, root)
}
