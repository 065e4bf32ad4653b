package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, kept in the default preferences file.
 */
class PreferencesProvider private constructor(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    companion object {
        fun get(context: Context) = PreferencesProvider(context.applicationContext ?: context)
    }
}
