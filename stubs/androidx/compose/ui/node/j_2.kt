// Stand-in for Compose's lookahead delegate under its obfuscated name (androidx.compose.ui.node.j_2), an internal
// of Compose's engine: from its coordinator to the layout node, the node's parent and lookahead root, and the
// root's outer coordinator.
package androidx.compose.ui.node

interface j_2 {
    val j: Coordinator

    interface Coordinator {
        val j: LayoutNode
    }

    interface LayoutNode {
        /** The lookahead root, if any. */
        val e: LayoutNode?
        val A: Nodes

        /** The parent node. */
        fun v(): LayoutNode?
    }

    interface Nodes {
        val c: OuterCoordinator
    }

    interface OuterCoordinator {
        fun e1(): j_2?
    }
}
