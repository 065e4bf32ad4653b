/*
 * Pins requireValidLines: a minimum and maximum of one pass, while a zero count or a minimum above
 * the maximum throws IllegalArgumentException with exactly the message shown.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LinesTest {
    @Test
    fun invalidLineCountsAreRefused() {
        requireValidLines(1, 1)
        assertEquals("both minLines 0 and maxLines 2 must be greater than zero",
            assertThrows(IllegalArgumentException::class.java) { requireValidLines(0, 2) }.message)
        assertEquals("minLines 3 must be less than or equal to maxLines 2",
            assertThrows(IllegalArgumentException::class.java) { requireValidLines(3, 2) }.message)
    }
}
