// Stand-in for the scroll observation scope of Compose's accessibility code (platform.ScrollObserver): the node's
// scroll ranges, valid while it is among the observers of the current pass.
package platform

import androidx.compose.ui.semantics.ScrollAxisRange

class ScrollObserver(val semanticsNodeId: Int, val allScopes: List<ScrollObserver>) {
    var horizontalRange: ScrollAxisRange? = null
    var verticalRange: ScrollAxisRange? = null

    fun isValid() = allScopes.contains(this)
}
