package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, kept in the default preferences file.
 */
class PreferencesProvider private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** The date format chosen in the settings (a [android.text.format.DateFormat] pattern). */
    val dateFormat: String
        get() = sharedPreferences.getString("date_format", "dd.MM.yyyy")!!

    companion object {
        fun get(context: Context) = PreferencesProvider(context.applicationContext ?: context)
    }
}
