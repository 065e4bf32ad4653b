// Stand-in for the biometric prompt's view model of androidx.biometric under the name the app's copy uses
// (app.callbacks.PromptViewModel): whether a result is still awaited, and whether a cancel of the prompt's
// dialog is pending.
package app.callbacks

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PromptViewModel : ViewModel() {
    var awaitingResult = false
    var dialogCancelPending: MutableLiveData<Boolean>? = null

    companion object {
        /** Sets [value] on [data] from any thread. */
        @JvmStatic
        fun <T> updateValue(data: MutableLiveData<T>?, value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) data?.value = value else data?.postValue(value)
        }
    }
}
