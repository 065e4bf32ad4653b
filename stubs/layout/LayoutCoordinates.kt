// Stand-in for Compose's layout coordinates (layout.LayoutCoordinates) with offsets and sizes in their packed Long
// form, as the copied layout code reads them.
package layout

import androidx.compose.ui.geometry.Rect

interface LayoutCoordinates {
    val parentCoordinates: LayoutCoordinates?

    /** Width in the upper 32 bits, height in the lower. */
    val size: Long

    fun localToRoot(offset: Long): Long

    fun localToWindow(offset: Long): Long

    fun localBoundingBoxOf(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect
}
