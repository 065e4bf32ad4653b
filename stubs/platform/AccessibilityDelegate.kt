// Stand-in for Compose's accessibility delegate of its Android view (platform.AccessibilityDelegate), an internal
// of Compose's engine, which is not rebuilt: the members the app's copy of its semantics-change check calls.
package platform

import android.view.accessibility.AccessibilityEvent
import android.view.autofill.AutofillId
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import collection.CompactSet
import semantics.SemanticsNode

interface AccessibilityDelegate {
    val view: Owner
    var previousRoot: NodeCopy
    val currentNodes: Map<Int, NodeInfo>
    val previousNodes: MutableMap<Int, NodeCopy>
    val scrollObservers: MutableList<ScrollObserver>
    val scrollObserverCallback: (ScrollObserver) -> Unit
    val paneIds: CompactSet<Int>
    val contentCapture: ContentCapture?
    var syncPending: Boolean

    fun isAccessibilityEnabled(): Boolean
    fun isContentCaptureEnabled(): Boolean
    fun sendStructureChangeEvents(root: SemanticsNode, previous: NodeCopy)
    fun updateContentCapture(root: SemanticsNode, previous: NodeCopy)
    fun toVirtualId(id: Int): Int
    fun createEvent(virtualId: Int, eventType: Int): AccessibilityEvent
    fun createTextSelectionEvent(virtualId: Int, fromIndex: Int, toIndex: Int, itemCount: Int, text: CharSequence): AccessibilityEvent
    fun sendEvent(event: AccessibilityEvent)
    fun sendViewEvent(virtualId: Int, eventType: Int, contentChangeType: Int, descriptions: List<String>? = null)
    fun sendPaneEvent(id: Int, contentChangeType: Int, title: String?)
    fun onSelectionChanged(id: Int)
    fun notifySubtreeChanged(layoutNode: Any)

    /** The view that owns the semantics tree. */
    interface Owner {
        val semanticsOwner: SemanticsOwner
        val snapshotObserver: SnapshotStateObserver

        fun measureAndLayout(sendPointerUpdate: Boolean)
    }

    interface SemanticsOwner {
        val rootNode: SemanticsNode
    }

    interface NodeInfo {
        val node: SemanticsNode
    }

    interface ContentCapture {
        val session: Any

        fun newAutofillId(id: Int): AutofillId?
    }

    /** A node as it was in the last pass, with its configuration then. */
    class NodeCopy(val node: SemanticsNode, nodes: Map<Int, NodeInfo>) {
        /**
         * The nodes argument is ignored here. Compose's copy also records which of the node's
         * children are among the current nodes, and this stub keeps no children.
         */
        val config: SemanticsConfiguration = node.unmergedConfig
    }

    companion object {
        @JvmStatic
        fun editableText(config: SemanticsConfiguration): AnnotatedString? = config.getOrNull(SemanticsProperties.EditableText)

        /** Text short enough to travel in an accessibility event. */
        @JvmStatic
        fun trimText(text: CharSequence): CharSequence = if (text.length > 100_000) text.subSequence(0, 100_000) else text
    }
}
