package j1

/**
 * A white point by its CIE xy chromaticity.
 */
class WhitePoint(val x: Float, val y: Float) {
    /** The white's XYZ with Y = 1. */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}
