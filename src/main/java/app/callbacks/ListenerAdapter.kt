package app.callbacks

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.d0_2
import androidx.preference.Preference
import colorspace.DoubleTransform
import colorspace.TransferParameters
import com.zipoapps.teldeza.d_2
import coroutines.Launcher
import dialogs.ValueDialog
import listeners.ValueListener
import persistence.EventStore
import scopes.LifecycleScopes
import sync.Guard
import ui.PreferenceClickTask

/**
 * Implements several callback interfaces at once. Each method casts target to a different type, so
 * only the interface that matches the target's type may be invoked.
 */
class ListenerAdapter(@JvmField val target: Any) : Observer<Any?>, DoubleTransform, Guard.Section, ValueListener,
        Preference.OnPreferenceClickListener {

    override fun onValueChanged(oldValue: Int, newValue: Int) {
        val dialog = target as ValueDialog
        dialog.setValue(newValue)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        d_2.a()
        val activity: AppCompatActivity?
        if (context is AppCompatActivity) {
            activity = context
        } else {
            activity = null
        }
        // Nothing is launched when the context is not an AppCompatActivity.
        if (activity != null) {
            Launcher.launch(LifecycleScopes.scopeOf(activity), null, null, PreferenceClickTask(context, null), 3)
        }
        // The click is always reported as handled, including when nothing was launched.
        return true
    }

    override fun onChanged(value: Any?) {
        val fragment = target as PromptFragment
        val result = value as Prompt.Result?
        if (result != null) {
            fragment.handleResult(result)
            val viewModel = fragment.viewModel
            // successData is created on first use, so the update below is never given a null
            // holder.
            if (viewModel.successData == null) {
                viewModel.successData = d0_2()
            }
            PromptViewModel.updateValue(viewModel.successData, null)
        }
    }

    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }

    override fun transform(x: Double): Double {
        val params = target as TransferParameters
        val scale = params.scale
        val result: Double
        // power curve above the threshold, linear segment below it
        if (x >= params.threshold) {
            result = Math.pow(scale * x + params.offset, params.exponent) + params.powerOffset
        } else {
            val linear = params.linearScale * x
            result = params.linearOffset + linear
        }
        return result
    }
}
