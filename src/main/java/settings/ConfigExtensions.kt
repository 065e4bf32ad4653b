package settings

import android.content.Context

/**
 * Each call makes a new PreferencesProvider, which reads the preferences file on every access.
 */
object ConfigExtensions {
    /** The app's configuration (its preferences). */
    @JvmStatic
    fun getConfig(context: Context) = PreferencesProvider.get(context)
}
