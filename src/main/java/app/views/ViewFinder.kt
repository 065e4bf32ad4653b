package app.views

import android.view.View
import app.common.findViewByIdInChildren

/** The bindings' child-view lookup, under the name the thread screen's binding calls it. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = findViewByIdInChildren(id, rootView)
}
