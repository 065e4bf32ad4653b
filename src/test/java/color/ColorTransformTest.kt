/*
 * Checks the sRGB transfer curves, conversions between sRGB and the secondary colour space through
 * ColorTransform, and the SmsUtils tone and HSL/HSV helpers. Results are packed longs. For sRGB,
 * the ARGB int sits in the upper 32 bits; for the secondary space, the components are read back as
 * three 16-bit half floats, and the lowest six bits are read with 0x3f.
 */
package color

import android.util.Half
import app.cache.SmsUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorTransformTest {
    // The three half-float components of a colour packed in a space other than sRGB.
    private fun components(packed: Long) =
        floatArrayOf(half(packed shr 48), half(packed shr 32), half(packed shr 16))

    /**
     * Keeps one 16-bit field and reads it as a half float.
     */
    private fun half(bits: Long) = Half.toFloat((bits and 0xffff).toShort())

    @Test
    fun srgbTransferCurves() {
        val encode = ColorSpaces.RGB.oetf
        val decode = ColorSpaces.RGB.eotf
        // 0.5 encodes as 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.7354. Below the linear threshold, the
        // curve is just 12.92 × x, and a negative input is mirrored so it round-trips to itself.
        assertEquals(0.735357, encode.evaluate(0.5), 1e-5)
        assertEquals(0.5, decode.evaluate(0.735357), 1e-5)
        assertEquals(0.002 * 12.92, encode.evaluate(0.002), 1e-9)
        assertEquals(-0.5, decode.evaluate(encode.evaluate(-0.5)), 1e-9)
    }

    @Test
    fun srgbToXyzAdaptsToTheD50White() {
        // White (1, 1, 1) maps to the D50 white point, and pure red maps to its D50 XYZ values.
        // Going back from that white gives opaque white, 0xffffffff, in the ARGB half.
        assertArrayEquals(floatArrayOf(0.9642f, 1f, 0.8252f), components(ColorTransform.rgbToSecondary.convertToLong(1f, 1f, 1f, 1f)), 2e-3f)
        assertArrayEquals(floatArrayOf(0.4361f, 0.2225f, 0.0139f), components(ColorTransform.rgbToSecondary.convertToLong(1f, 0f, 0f, 1f)), 1e-3f)
        val packed = ColorTransform.secondaryToRgb.convertToLong(0.9642f, 1f, 0.8252f, 1f)
        assertEquals(0xffffffffL, packed ushr 32)
        // The lowest six bits of this packed value are expected to be 14.
        assertEquals(14L, ColorTransform.rgbToSecondary.convertToLong(0.5f, 0.5f, 0.5f, 1f) and 0x3f)
        // The absolute intent keeps sRGB's own D65 white.
        assertArrayEquals(floatArrayOf(0.9505f, 1f, 1.0891f), components(ColorTransform(ColorSpaces.RGB, ColorSpaces.SECONDARY, 3).convertToLong(1f, 1f, 1f, 1f)), 2e-3f)
    }

    @Test
    fun rgbToRgbKeepsTheColour() {
        // 0.2, 0.4 and 0.6 times 255 give 51, 102 and 153, that is 0x33, 0x66 and 0x99 behind
        // alpha ff.
        val packed = ColorTransform.AdaptedTransform(ColorSpaces.RGB, ColorSpaces.RGB, 0).convertToLong(0.2f, 0.4f, 0.6f, 1f)
        assertEquals(0xff336699L, packed ushr 32)
        assertEquals(0xff336699L, ColorTransform.identity.convertToLong(0.2f, 0.4f, 0.6f, 1f) ushr 32)
    }

    @Test
    fun smsUtilsColourHelpers() {
        // L* 50 gives grey 0x77 in each channel, while 0.5 and 99.5 come out as pure black and
        // pure white.
        assertEquals(0xff777777.toInt(), SmsUtils.lstarToArgb(50f))
        assertEquals(0xff000000.toInt(), SmsUtils.lstarToArgb(0.5f))
        assertEquals(0xffffffff.toInt(), SmsUtils.lstarToArgb(99.5f))
        // For HSL (120°, 0.5, 0.5), V = 0.5 + 0.5 × 0.5 = 0.75 and S = 2 × (1 − 0.5 / 0.75) = 2/3;
        // converting back must give the input.
        val hsv = SmsUtils.hslToHsv(floatArrayOf(120f, 0.5f, 0.5f))
        assertArrayEquals(floatArrayOf(120f, 2f / 3f, 0.75f), hsv, 1e-5f)
        assertArrayEquals(floatArrayOf(120f, 0.5f, 0.5f), SmsUtils.hsvToHsl(hsv), 1e-5f)
    }

    /**
     * An id of 64 no longer fits in six bits, and the constructor is expected to throw.
     */
    @Test(expected = IllegalArgumentException::class)
    fun colourSpaceIdsStopAt63() {
        RgbColorSpace("wide", ColorSpaces.RGB.whitePoint, ColorSpaces.RGB.transform, ColorSpaces.RGB.oetf, ColorSpaces.RGB.eotf, 64)
    }
}
