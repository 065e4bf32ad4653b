// Stands in for the biometric prompt's fragment under the second name the app's copies use
// (app.callbacks.BiometricPromptFragment); it is app.callbacks.PromptFragment.
package app.callbacks

typealias BiometricPromptFragment = PromptFragment
