// Stand-in for the biometric prompt's view model of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptViewModel): whether a result is still awaited.
package app.callbacks

import androidx.lifecycle.ViewModel

class PromptViewModel : ViewModel() {
    var awaitingResult = false
}
