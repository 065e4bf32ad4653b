// Stand-in for a Compose layout node coordinator under its obfuscated name (androidx.compose.ui.node.o_2), an
// internal of Compose's engine: [l] is the coordinator that wraps it.
package androidx.compose.ui.node

import layout.LayoutCoordinates

interface o_2 : LayoutCoordinates {
    val l: o_2?
}
