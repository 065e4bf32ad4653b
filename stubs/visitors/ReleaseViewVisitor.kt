// Stand-in for DivKit's visitor that releases a view tree (visitors.ReleaseViewVisitor): each view's releasables
// are released, children first.
package visitors

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.cache.getOrCreateReleasables

class ReleaseViewVisitor

fun ReleaseViewVisitor.releaseViewTree(view: View) {
    if (view is ViewGroup) view.children.forEach { releaseViewTree(it) }
    view.getOrCreateReleasables().release()
}
