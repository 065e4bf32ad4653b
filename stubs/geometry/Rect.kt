// Stand-in for Compose's rectangle (geometry.Rect) under the name its copied layout code uses.
package geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmField
        val ZERO = Rect(0f, 0f, 0f, 0f)
    }
}
