/*
 * Adapts one target object to three callbacks by casting it per method: a settings click that
 * launches a coroutine task, a biometric negative-button observer, and a color space's EOTF. It
 * has no kind value, so its one click behaviour always applies.
 */
package app.callbacks

import android.graphics.ColorSpace
import androidx.lifecycle.Observer
import androidx.preference.Preference
import color.TransferFunction
import com.simplemobiletools.smsmessenger.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.SettingsClickTask

class SettingsListener(val target: Any) :
    Observer<Any?>,
    TransferFunction,
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as com.zipoapps.teldeza.ui.settings.b_2
        // Launching in lifecycleScope cancels the task once the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(block = SettingsClickTask(fragment, null))
        return true
    }

    override fun onChanged(value: Any?) {
        val fragment = target as BiometricPromptFragment
        val pressed = value as Boolean
        if (pressed) {
            // With device credentials allowed the press switches to credential entry; otherwise
            // error 13 is sent, using the negative button text or the default message, and
            // authentication is cancelled with 2.
            if (fragment.isDeviceCredentialAllowed()) {
                fragment.launchDeviceCredential()
            } else {
                val text = fragment.viewModel.negativeButtonText
                fragment.sendError(13, text ?: fragment.getString(R.string.default_error_msg))
                fragment.cancelAuthentication(2)
            }
            // Clearing the flag makes one press act only once.
            fragment.viewModel.setNegativeButtonPressPending(false)
        }
    }

    /**
     * The electro-optical transfer function maps an encoded value back to linear, the inverse of
     * the OETF used in DelegatingCallback.
     */
    override fun evaluate(value: Double): Double =
        (target as ColorSpace.Rgb).eotf.applyAsDouble(value)
}
