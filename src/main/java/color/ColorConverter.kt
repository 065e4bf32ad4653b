package color

import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Colours given as CIE XYZ on a 0..100 scale, relative to sRGB's D65 white, to packed 8-bit sRGB.
 */
object ColorConverter {
    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int {
        // Scaled from 0..100 to 0..1 before conversion.
        val rgb = ColorSpaces.RGB.fromLinear(floatArrayOf(x / 100f, y / 100f, z / 100f))
        return Color.rgb(channel(rgb[0]), channel(rgb[1]), channel(rgb[2]))
    }

    /**
     * Out-of-gamut values clamp: 1.2 gives 255 and -0.1 gives 0; 0.5 gives 128, since 127.5 rounds
     * up.
     */
    private fun channel(value: Float) = (value.coerceIn(0f, 1f) * 255f).roundToInt()
}
