/*
 * Adapts one target object to several listener interfaces by casting it per method: building a
 * progressive media extractor, showing biometric help messages and handling preference clicks. The
 * kind value picks the click behaviour: 3 opens the link stored under the privacy URL key, any
 * other value acts on the settings fragment's context. Clicks are consumed in every case.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.Preference
import config.ConfigKeys
import links.LinkOpener
import support.EventSource

class MultiActionListener(val target: Any, val kind: Int) :
    Observer<Any?>,
    com.applovin.exoplayer2.h.s_2.a_2,
    EventSource.Listener,
    Preference.OnPreferenceClickListener {

    override fun createProgressiveMediaExtractor(): com.applovin.exoplayer2.h.s_2 =
        com.applovin.exoplayer2.h.u_2.a_2.b(target as com.applovin.exoplayer2.e.l_2)

    override fun onChanged(value: Any?) {
        val fragment = target as BiometricPromptFragment
        // A null message is ignored.
        val message = value as CharSequence?
        if (message != null) {
            if (fragment.isFingerprintDialogShowing()) {
                // The message is shown only while the fingerprint dialog is visible, but it is
                // cleared in the view model either way.
                fragment.showFingerprintMessage(message)
            }
            fragment.viewModel.setHelpMessage(null)
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            // Only an Activity can open the link; any other context does nothing.
            3 -> {
                val context = target as Context
                com.zipoapps.teldeza.d_2.a()
                val activity = context as? Activity
                if (activity != null) {
                    LinkOpener.open(
                        activity,
                        com.zipoapps.teldeza.TeldeZa.a_2.a().i.i(ConfigKeys.PRIVACY_URL)
                    )
                }
            }

            else -> {
                val fragment: Fragment = target as com.zipoapps.teldeza.ui.settings.b_2
                com.zipoapps.teldeza.d_2.a()
                // requireContext throws if the fragment is not attached to a context.
                val context = fragment.requireContext()
                com.zipoapps.teldeza.d_2.b_2.a(context)
            }
        }
        return true
    }
}
