package core

import android.view.View
import app.common.findViewByIdInChildren

/** The bindings' child-view lookup, under the name some bindings call it. */
object CoreUtils {
    /**
     * Delegates only; the search is done by findViewByIdInChildren.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = findViewByIdInChildren(id, rootView)
}
