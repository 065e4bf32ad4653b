// Stand-in for Compose's semantics node (semantics.SemanticsNode) with the constructor the app's copy of Compose's
// accessibility code calls, which Compose keeps internal.
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

class SemanticsNode(val outerNode: Any, val mergingEnabled: Boolean, val layoutNode: Any, val unmergedConfig: SemanticsConfiguration) {
    val id: Int get() = System.identityHashCode(layoutNode)
    /**
     * This returns the unmerged configuration even when mergingEnabled is set. Compose merges the
     * descendants' properties into it in that case.
     */
    val config: SemanticsConfiguration get() = unmergedConfig
}
