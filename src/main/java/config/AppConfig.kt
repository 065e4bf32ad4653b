package config

import android.content.Context
import android.content.SharedPreferences
import settings.PreferencesProvider

/** The app's preferences, as the send settings read them. */
class AppConfig private constructor(val prefs: SharedPreferences) {
    companion object {
        /**
         * Each call builds a new wrapper over the provider's shared preferences.
         */
        fun value(context: Context) = AppConfig(PreferencesProvider.get(context).sharedPreferences)
    }
}
