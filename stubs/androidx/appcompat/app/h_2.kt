// Stand-in for an obfuscated runnable (androidx.appcompat.app.h_2) that the biometric prompt's copy posts to its
// client: kind 1, the one posted, tells the client that authentication failed.
package androidx.appcompat.app

import app.callbacks.PromptFragment

class h_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as PromptFragment).viewModel.clientCallback?.onAuthenticationFailed()
    }
}
