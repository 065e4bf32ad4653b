/*
 * Checks that ImeOptions compares, hashes and prints by all six of its values.
 */
package text.input

import androidx.compose.ui.text.input.PlatformImeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ImeOptionsTest {
    @Test
    fun defaultsEqualityAndNames() {
        // These positional values are expected to equal Default.
        val same = ImeOptions(false, 0, true, 1, 1, null)
        assertEquals(ImeOptions.Default, same)
        assertEquals(ImeOptions.Default.hashCode(), same.hashCode())
        // platformImeOptions takes part in equality, so this differs from Default.
        assertNotEquals(ImeOptions.Default, ImeOptions(false, 0, true, 1, 1, PlatformImeOptions("x")))
        assertEquals(
            "ImeOptions(singleLine=false, capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null)",
            ImeOptions.Default.toString()
        )
        // Keyboard type 8 is expected to be printed as NumberPassword.
        assertEquals("NumberPassword", ImeOptions(true, 2, false, 8, 7, null).toString().substringAfter("keyboardType=").substringBefore(","))
    }
}
