// Stand-in for the biometric prompt's fragment of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptFragment); the library's own fragment keeps these members private.
package app.callbacks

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
}
