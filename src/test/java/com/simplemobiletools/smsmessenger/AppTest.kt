/*
 * Starts the app under Robolectric in a French configuration and checks MainActivity's empty
 * placeholder and the premium library's start and configuration. It then checks when a preference
 * switches the app language to English. The application is created lazily, so each language case
 * can set SDK_INT and write the preference before the first getApplication call creates it.
 */
package com.simplemobiletools.smsmessenger

import android.os.Build
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.simplemobiletools.smsmessenger.host.Start
import com.zipoapps.teldeza.TeldeZa
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "fr")
class AppTest {
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    @Test
    fun startsToMainActivityWithItsPlaceholder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.binding.placeholderHolder.isShown)
        // The placeholder text must match the string resource for the current French
        // configuration.
        assertEquals(activity.getString(R.string.no_conversations_found), activity.binding.noConversationsText.text.toString())
        // E must already hold the started library instance once the activity is up.
        val premium = TeldeZa.E!!
        assertTrue(premium.started)
        assertEquals(MainActivity::class.java, premium.configuration.mainActivityClass)
        assertEquals("premium", premium.configuration.params["main_sku"])
    }

    @Test
    fun englishOverrideWhenThePreferenceIsOn() = assertEquals("en", startLanguage(useEnglish = true, sdk = 32))

    @Test
    fun noOverrideWhenThePreferenceIsOff() = assertEquals("fr", startLanguage(useEnglish = false, sdk = 32))

    @Test
    fun noOverrideWhereThePlatformSetsTheLanguage() = assertEquals("fr", startLanguage(useEnglish = true, sdk = 35))

    /**
     * English is chosen only with the preference on at SDK 32; at SDK 35, the French locale stays,
     * as it does when the preference is off.
     */
    private fun startLanguage(useEnglish: Boolean, sdk: Int): String {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        Start.writePreferences(mapOf("use_english" to useEnglish.toString()))
        // The first locale of the application's resources shows which language the start settled
        // on.
        return RuntimeEnvironment.getApplication().resources.configuration.locales[0].language
    }
}
