// Stand-in for the biometric prompt's view model of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptViewModel): the client and its executor, whether a result is still awaited, the fingerprint
// dialog's state, and the pending events the prompt's observers handle.
package app.callbacks

import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executor

class PromptViewModel : ViewModel() {
    var awaitingResult = false
    var dialogCancelPending: MutableLiveData<Boolean>? = null
    var clientExecutor: Executor? = null
    var clientCallback: BiometricPrompt.AuthenticationCallback? = null
    var failurePending: MutableLiveData<Boolean>? = null
    var successData: MutableLiveData<BiometricPrompt.AuthenticationResult?>? = null
    var currentHelpMessage: CharSequence? = null
    var negativeButtonText: CharSequence? = null
    var negativePressPending = false
    var deviceCredentialAllowed = false
    var fingerprintDialogShowing = false
    var fingerprintMessage: CharSequence? = null

    fun setHelpMessage(message: CharSequence?) {
        currentHelpMessage = message
    }

    fun setNegativeButtonPressPending(pending: Boolean) {
        negativePressPending = pending
    }

    /** Runs the client's calls on the main thread when the client gives no executor. */
    class DefaultExecutor : Executor {
        override fun execute(command: Runnable) {
            Handler(Looper.getMainLooper()).post(command)
        }
    }

    companion object {
        /** Sets [value] on [data] from any thread. */
        @JvmStatic
        fun <T> updateValue(data: MutableLiveData<T>?, value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) data?.value = value else data?.postValue(value)
        }
    }
}
