// Stand-in for the biometric prompt's fragment of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptFragment); the library's own fragment keeps these members private.
package app.callbacks

import androidx.fragment.app.Fragment

class PromptFragment : Fragment() {
    @JvmField
    val viewModel = PromptViewModel()
}
