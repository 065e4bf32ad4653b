// Stand-in for a Compose layout coordinates implementation under its obfuscated name (androidx.compose.ui.node.c),
// an internal of Compose's engine: [e] is its packed size.
package androidx.compose.ui.node

import layout.LayoutCoordinates

interface c : LayoutCoordinates {
    val e: Long
}
