// Stands in for the biometric prompt's view model under the second name the app's copies use
// (app.callbacks.BiometricPromptViewModel); it is app.callbacks.PromptViewModel.
package app.callbacks

typealias BiometricPromptViewModel = PromptViewModel
