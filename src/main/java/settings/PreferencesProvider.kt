package settings

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat

/**
 * The app's preferences, kept in the default preferences file.
 */
class PreferencesProvider private constructor(private val context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** The date format chosen in the settings (a [android.text.format.DateFormat] pattern). */
    val dateFormat: String
        get() = sharedPreferences.getString("date_format", "dd.MM.yyyy")!!

    /** Times in 24-hour form; by default as the phone shows them. */
    val use24HourFormat: Boolean
        get() = sharedPreferences.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))

    companion object {
        fun get(context: Context) = PreferencesProvider(context.applicationContext ?: context)
    }
}
