package nd

import app.async.RegisterRunnable
import com.simplemobiletools.smsmessenger.activities.CustomizationActivity
import settings.PreferencesProvider

/** The confirmed "apply colours to all apps" of the customization screen: the primary colour is stored as the shared one. */
class ApplyToAllCallback(val activity: CustomizationActivity) : () -> Unit {
    override fun invoke() {
        val prefs = PreferencesProvider.get(activity)
        // apply() writes in the background, so the call does not wait on disk.
        prefs.sharedPreferences.edit().putInt(PreferencesProvider.SHARED_THEME_COLOR, prefs.themeSeedColor()).apply()
        // The follow-up runnable is posted to the UI thread.
        activity.runOnUiThread(RegisterRunnable(activity, 4))
    }
}
