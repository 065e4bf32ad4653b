package utils

import android.view.View
import android.view.ViewGroup

object CoreUtils {
    /** The view with [id] among the children of [root] and their descendants (not [root] itself). */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? =
        if (root is ViewGroup) (0 until root.childCount).firstNotNullOfOrNull { root.getChildAt(it).findViewById(id) } else null
}
