// Stand-in for an R8-merged helper class (outside code under a Play Core name) that the app's Compose copies
// call: it packs a colour with its colour space and names a keyboard capitalization.
package com.google.android.play.core.appupdate

import android.util.Half
import color.ColorSpace

object d_2 {
    /**
     * Packs a colour: sRGB (id 0) as 8-bit ARGB in the upper 32 bits; any other space as half-float
     * components (bits 63..16), a 10-bit alpha (15..6) and the space's id (5..0). Components are clamped to
     * the space's range.
     */
    @JvmStatic
    fun b(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorSpace): Long {
        val c = floatArrayOf(r, g, b).mapIndexed { i, v -> v.coerceIn(colorSpace.getMinValue(i), colorSpace.getMaxValue(i)) }
        val a = alpha.coerceIn(0f, 1f)
        if (colorSpace.id == 0) {
            val argb = (a * 255f + 0.5f).toInt() shl 24 or ((c[0] * 255f + 0.5f).toInt() shl 16) or
                ((c[1] * 255f + 0.5f).toInt() shl 8) or (c[2] * 255f + 0.5f).toInt()
            return argb.toLong() shl 32
        }
        val half = c.map { Half.toHalf(it).toLong() and 0xffffL }
        return (half[0] shl 48) or (half[1] shl 32) or (half[2] shl 16) or
            (((a * 1023f + 0.5f).toLong() and 0x3ffL) shl 6) or (colorSpace.id.toLong() and 0x3fL)
    }

    /** The name of a keyboard capitalization. */
    @JvmStatic
    fun L(capitalization: Int): String = when (capitalization) {
        0 -> "None"
        1 -> "Characters"
        2 -> "Words"
        3 -> "Sentences"
        else -> "Invalid"
    }
}
