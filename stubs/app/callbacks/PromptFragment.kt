// Stand-in for the biometric prompt's fragment of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptFragment); the library's own fragment keeps these members private.
package app.callbacks

import android.app.KeyguardManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

class PromptFragment : Fragment() {
    @JvmField
    val viewModel = PromptViewModel()

    /** Stops waiting for the prompt's result; [reason] says why. */
    fun cancelAuthentication(reason: Int) {
        viewModel.awaitingResult = false
    }

    /** Takes the prompt off the screen. */
    fun dismiss() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** Whether the fingerprint dialog shows. */
    fun isFingerprintDialogShowing() = viewModel.fingerprintDialogShowing

    /** Shows [message] in the fingerprint dialog. */
    fun showFingerprintMessage(message: CharSequence) {
        viewModel.fingerprintMessage = message
    }

    /** Whether the screen lock may stand in for biometrics. */
    fun isDeviceCredentialAllowed() = viewModel.deviceCredentialAllowed

    /** Asks for the screen lock instead. */
    fun launchDeviceCredential() {
        val keyguard = requireContext().getSystemService(KeyguardManager::class.java)
        startActivity(keyguard.createConfirmDeviceCredentialIntent(null, null))
    }

    /** Tells the client of error [code]. */
    fun sendError(code: Int, message: CharSequence) {
        viewModel.clientCallback?.onAuthenticationError(code, message)
    }

    /** Tells the client of a successful authentication. */
    fun handleResult(result: BiometricPrompt.AuthenticationResult) {
        viewModel.clientCallback?.onAuthenticationSucceeded(result)
    }
}
