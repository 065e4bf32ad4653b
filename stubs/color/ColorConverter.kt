// Stand-in for a colour-science helper of a Material colour library (color.ColorConverter): CIE XYZ (D65, Y from
// 0 to 100) to an opaque sRGB colour.
package color

import kotlin.math.pow
import kotlin.math.roundToInt

object ColorConverter {
    private val XYZ_TO_SRGB = arrayOf(
        floatArrayOf(3.2413774f, -1.5376652f, -0.49885367f),
        floatArrayOf(-0.96914525f, 1.8758854f, 0.041565856f),
        floatArrayOf(0.055620935f, -0.20395525f, 1.0571799f),
    )

    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int {
        val (r, g, b) = XYZ_TO_SRGB.map { row -> delinearized((row[0] * x + row[1] * y + row[2] * z) / 100f) }
        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
    }

    private fun delinearized(linear: Float): Int {
        val c = if (linear <= 0.0031308f) linear * 12.92f else 1.055f * linear.toDouble().pow(1 / 2.4).toFloat() - 0.055f
        return (c * 255f).roundToInt().coerceIn(0, 255)
    }
}
