/*
 * Checks a converter built from matching tables of sp and dp points: it interpolates between
 * points in both directions, mirrors negative input, extends past the table ends, and refuses
 * tables of unequal length.
 */
package app.fontscale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FontScaleConverterTest {
    private val converter = FontScaleConverter(floatArrayOf(10f, 20f, 100f), floatArrayOf(15f, 26f, 120f))

    @Test
    fun convertsThroughItsTableBothWays() {
        assertEquals(26f, converter.spToDp(20f), 1e-4f)
        // 15 sp is halfway from 10 to 20, so halfway from 15 to 26: 20.5 dp.
        assertEquals(20.5f, converter.spToDp(15f), 1e-4f)
        assertEquals(15f, converter.dpToSp(20.5f), 1e-4f)
        assertEquals(-20.5f, converter.spToDp(-15f), 1e-4f)
        // Below the table from the origin, above it along the last point's ratio.
        assertEquals(7.5f, converter.spToDp(5f), 1e-4f)
        assertEquals(240f, converter.spToDp(200f), 1e-4f)
        assertEquals(100f, converter.dpToSp(120f), 1e-4f)
    }

    @Test
    fun tablesOfMismatchedSizesAreRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f, 2f), floatArrayOf(1f)) }
        assertEquals("Array lengths must match and be nonzero", error.message)
    }
}
