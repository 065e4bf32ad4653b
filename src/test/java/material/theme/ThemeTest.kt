/*
 * Checks which MaterialYouScheme createTheme returns from the stored preferences and the SDK
 * level, and that the settings scaffold is drawn in that theme. The store helper writes
 * preferences, and the theme helper forces Build.VERSION.SDK_INT before calling createTheme. The
 * @After method puts the level back to 35 for the next test.
 */
package material.theme

import android.os.Build
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import app.settings.SettingsLazyScaffold
import com.google.android.material.color.utilities.Variant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import scheme.MaterialYouScheme
import settings.PreferencesProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val red = MaterialColors.red500.toArgb()

    /**
     * Ints and Booleans are stored typed, and anything else as its string, so the style "VIBRANT"
     * and the contrast 0.5 become strings. commit writes synchronously, so the next createTheme
     * reads the new values.
     */
    private fun store(vararg values: Pair<String, Any>) = PreferencesProvider.get(app).sharedPreferences.edit().apply {
        values.forEach { (key, value) -> if (value is Int) putInt(key, value) else if (value is Boolean) putBoolean(key, value) else putString(key, value.toString()) }
    }.commit()

    private fun theme(sdk: Int = 35): MaterialYouScheme {
        // SDK_INT is a static final field, so it can only be set through reflection.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        return createTheme(app, MaterialYouScheme.ThemeOption)
    }

    @After
    fun platform() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    @Test
    fun theSchemeFollowsThePreferencesAndWhatThePhoneCanDo() {
        // -16777216 is 0xFF000000, opaque black, which the scaffold test below checks as
        // Color.Black.
        store("theme_seed_color" to red, "background_color" to -16777216, "theme_seed_style" to "VIBRANT", "theme_seed_contrast" to 0.5)
        val dynamic = theme() as MaterialYouScheme.DynamicScheme
        // Comparing classes checks for exactly DynamicScheme, not a subclass.
        assertEquals(MaterialYouScheme.DynamicScheme::class, dynamic::class)
        assertEquals(listOf(Variant.VIBRANT, red, -16777216, 0.5, false), dynamic.run { listOf(style, seedColor, background, contrast, variant) })

        // At level 30 the same stored style, seed and background come back in a WallpaperScheme.
        val wallpaper = theme(30) as MaterialYouScheme.WallpaperScheme
        assertEquals(listOf(Variant.VIBRANT, red, -16777216), wallpaper.run { listOf(style, seedColor, background) })

        // without dynamic or wallpaper colours the seed maps to its palette colour: white to grey 900, others to orange 700
        for ((seed, palette) in listOf(red to MaterialColors.red500, -1 to MaterialColors.grey900, 0x123456 to MaterialColors.orange700)) {
            // Only the seed is rewritten, and the earlier stored values stay, so the style is
            // still VIBRANT.
            store("theme_seed_color" to seed)
            val seeded = theme(26) as MaterialYouScheme.SeedScheme
            assertEquals(listOf(palette.toArgb(), Variant.VIBRANT), listOf(seeded.seedColor, seeded.style))
        }

        // the auto theme follows the phone's night mode, not the stored background
        RuntimeEnvironment.setQualifiers("+notnight")
        // With the auto theme on, the stored black background is ignored.
        store("is_using_auto_theme" to true)
        // -1 is 0xFFFFFFFF, opaque white, given under the notnight qualifier.
        assertEquals(-1, (theme() as MaterialYouScheme.DynamicScheme).background)
        RuntimeEnvironment.setQualifiers("+night")
        // Under night the background is darkBackground and variant turns true, where it was false
        // with the stored background.
        assertEquals(listOf(MaterialColors.darkBackground.toArgb(), true), (theme() as MaterialYouScheme.DynamicScheme).run { listOf(background, variant) })

        store("is_using_system_theme" to true)
        // The system-theme option returns the ThemeOption object itself, so the check is by
        // identity.
        assertSame(MaterialYouScheme.ThemeOption, theme())
    }

    @Test
    fun theSettingsScaffoldIsDrawnInTheStoredTheme() {
        store("theme_seed_color" to red, "background_color" to -16777216)
        var drawn: ColorScheme? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The colour scheme is captured from inside a lazy item, so it is the one the scaffold
        // provides to its content.
        activity.setContent { SettingsLazyScaffold(title = "Blocked numbers", onBackPressed = {}) { item { drawn = MaterialTheme.colorScheme } } }
        // Idling the main looper lets the composition and the lazy item run before drawn is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The expected scheme comes through the same path, with the activity as the context.
        val expected = createTheme(activity, MaterialYouScheme.ThemeOption).colorScheme(activity)
        assertEquals(listOf(expected.primary, Color.Black), listOf(drawn!!.primary, drawn!!.background))
        // on the dark background the text is light, the light colours are not taken
        assertTrue(drawn!!.onBackground.luminance() > 0.5f)
    }
}
