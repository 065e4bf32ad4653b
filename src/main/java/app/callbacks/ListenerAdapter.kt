/*
 * Adapts one target object to several callback interfaces: each override casts target to the type
 * its callback needs, so an instance works only through the interface that matches its target, and
 * any other call throws ClassCastException. The overrides share no state beyond target and need no
 * call order.
 */
package app.callbacks

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.graphics.colorspace.TransferParameters
import color.TransferFunction
import com.zipoapps.teldeza.d_2
import dialogs.ValueDialog
import listeners.ValueListener
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import kotlinx.coroutines.launch
import ui.PreferenceClickTask

class ListenerAdapter(@JvmField val target: Any) : Observer<Any?>, TransferFunction, SynchronizationGuard.CriticalSection<Any?>,
        ValueListener,
        Preference.OnPreferenceClickListener {

    override fun onValueChanged(oldValue: Int, newValue: Int) {
        val dialog = target as ValueDialog
        dialog.setValue(newValue)
    }

    /**
     * Returns true in every case; the task is launched in the activity's lifecycle scope only when
     * the context is an AppCompatActivity, and is skipped otherwise.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        d_2.a()
        val activity: AppCompatActivity?
        if (context is AppCompatActivity) {
            activity = context
        } else {
            activity = null
        }
        if (activity != null) {
            activity.lifecycleScope.launch(block = PreferenceClickTask(context, null))
        }
        return true
    }

    /**
     * A null result is ignored; otherwise successData is created if absent before being set to
     * null.
     */
    override fun onChanged(value: Any?) {
        val fragment = target as PromptFragment
        val result = value as BiometricPrompt.AuthenticationResult?
        if (result != null) {
            fragment.handleResult(result)
            val viewModel = fragment.viewModel
            if (viewModel.successData == null) {
                viewModel.successData = MutableLiveData()
            }
            PromptViewModel.updateValue(viewModel.successData, null)
        }
    }

    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }

    /**
     * Example with a = 1, b = 0, gamma = 2, e = 0 and d = 0.5: x = 0.6 gives 0.36; with c = 0.5
     * and f = 0, x = 0.2 takes the linear branch and gives 0.1.
     */
    override fun evaluate(x: Double): Double {
        val params = target as TransferParameters
        val scale = params.a
        val result: Double
        // power curve above the threshold, linear segment below it
        if (x >= params.d) {
            result = Math.pow(scale * x + params.b, params.gamma) + params.e
        } else {
            val linear = params.c * x
            result = params.f + linear
        }
        return result
    }
}
