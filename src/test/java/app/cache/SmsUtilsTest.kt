/*
 * Runs SmsUtils helpers under Robolectric with the test application as context: whether long text
 * goes as MMS, how dates are formatted against the current time, and which sender addresses count
 * as alphanumeric.
 */
package app.cache

import android.os.SystemClock
import app.cache.SmsUtils.shouldSendAsMms
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sms.SmsSettings

@RunWith(RobolectricTestRunner::class)
class SmsUtilsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun longTextGoesAsMmsOnlyWhenLongMmsIsOn() {
        val longText = "x".repeat(200)
        val on = SmsSettings().apply { isLongMmsEnabled = true }
        assertTrue(context.shouldSendAsMms(longText, on))
        assertFalse(context.shouldSendAsMms("short", on))
        assertFalse(context.shouldSendAsMms(longText, SmsSettings()))
    }

    @Test
    fun formatDateShowsTheTimeTodayAndTheYearOnlyWhenNeeded() {
        // Turns on 24-hour time in the default preferences file, written at once by commit, so
        // expected times read like 14:05.
        context.getSharedPreferences("${context.packageName}_preferences", 0).edit().putBoolean("use_24_hour_format", true).commit()
        val now = Calendar.getInstance()
        // Sets the Robolectric clock to the instant read just above, so today is the same day for
        // the expectations and the code under test.
        SystemClock.setCurrentTimeMillis(now.timeInMillis)
        fun seconds(year: Int, month: Int, day: Int) =
            (Calendar.getInstance().apply { set(year, month, day, 14, 5, 0) }.timeInMillis / 1000).toInt()
        val year = now.get(Calendar.YEAR)
        // The second of January is picked when today is the first, so the date is in this year but
        // never today.
        val thisYearDay = if (now.get(Calendar.DAY_OF_YEAR) == 1) 2 else 1

        assertEquals(String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)),
            SmsUtils.formatDate(context, (now.timeInMillis / 1000).toInt(), false, false))
        assertEquals("0$thisYearDay.01, 14:05", SmsUtils.formatDate(context, seconds(year, Calendar.JANUARY, thisYearDay), false, false))
        // With both flags true the output drops the time and shows the year, even for this year.
        assertEquals("0$thisYearDay.01.$year", SmsUtils.formatDate(context, seconds(year, Calendar.JANUARY, thisYearDay), true, true))
        assertEquals("31.12.2020, 14:05", SmsUtils.formatDate(context, seconds(2020, Calendar.DECEMBER, 31), false, false))
    }

    @Test
    fun onlyAddressesWithALetterAreAlphanumeric() {
        assertTrue(SmsUtils.isAlphanumeric("Info1"))
        assertFalse(SmsUtils.isAlphanumeric("+15551234"))
        assertFalse(SmsUtils.isAlphanumeric(""))
    }
}
