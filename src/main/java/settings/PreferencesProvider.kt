package settings

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import com.google.android.material.color.utilities.Variant

/**
 * The app's preferences, kept in the default preferences file.
 */
class PreferencesProvider private constructor(private val context: Context) {
    /**
     * "<package>_preferences" is the default preferences file's name, so settings screens using
     * the default preferences see the same values.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** The date format chosen in the settings (a [android.text.format.DateFormat] pattern). */
    val dateFormat: String
        get() = sharedPreferences.getString("date_format", "dd.MM.yyyy")!!

    /** Times in 24-hour form; by default as the phone shows them. */
    val use24HourFormat: Boolean
        get() = sharedPreferences.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))

    /** The colour the app's colours are made from (by default blue 500). */
    fun themeSeedColor(): Int = sharedPreferences.getInt(THEME_SEED_COLOR, 0xFF2196F3.toInt())

    /** The style the colours are made in from the seed colour: a Material [Variant]'s name, tonal spot by default. */
    fun themeSeedStyle(): Variant = Variant.valueOf(sharedPreferences.getString("theme_seed_style", null) ?: Variant.TONAL_SPOT.name)

    /** The contrast of the colours, from -1 to 1 (0 by default); kept as a number or as text. */
    fun themeSeedContrast(): Double = sharedPreferences.all["theme_seed_contrast"]?.toString()?.toDouble() ?: 0.0

    /** Whether the phone's own Material You colours are used (the system theme). */
    fun usesMaterialYouTheme(): Boolean = sharedPreferences.getBoolean(IS_USING_SYSTEM_THEME, false)

    /** The background colour of the chosen theme (by default white). */
    fun backgroundColor(): Int = sharedPreferences.getInt(BACKGROUND_COLOR, -1)

    companion object {
        // Renaming a key loses what is already stored under it.
        const val THEME_SEED_COLOR = "theme_seed_color"
        const val BACKGROUND_COLOR = "background_color"
        const val IS_USING_SYSTEM_THEME = "is_using_system_theme"
        const val IS_USING_AUTO_THEME = "is_using_auto_theme"
        const val SHARED_THEME_COLOR = "shared_theme_color"


        // The application context keeps the provider from holding an activity. The given context
        // is used when there is none, as during early start.
        fun get(context: Context) = PreferencesProvider(context.applicationContext ?: context)
    }
}
