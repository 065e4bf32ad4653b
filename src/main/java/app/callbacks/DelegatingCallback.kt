/*
 * Adapts one untyped target object to several callback interfaces, casting the target in each
 * method to the type that method needs, so an instance is only usable for callbacks its target
 * fits. The kind value matters only for preference clicks, where 5 selects one branch and any
 * other value the settings-fragment branch. Other methods group cursor rows into a caller-supplied
 * map, react to a biometric failure signal, reschedule active contexts, apply a color space's OETF
 * and forward view impressions.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.graphics.ColorSpace
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.Preference
import color.TransferFunction
import com.simplemobiletools.smsmessenger.R
import scheduling.ContextRescheduler
import m8.t_2 as EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

class DelegatingCallback(val target: Any, val kind: Int) :
    Observer<Any?>,
    TransferFunction,
    SynchronizationGuard.CriticalSection<Any?>,
    EventStore.a_2<Cursor, Any?>,
    com.vungle.ads.internal.h_2.b_2,
    Preference.OnPreferenceClickListener {

    // Groups the metadata rows of each cursor row by the id in its first column
    override fun apply(cursor: Cursor): Any? {
        // The target must be the caller's mutable map: results are written into it and the method
        // itself always returns null.
        @Suppress("UNCHECKED_CAST")
        val metadataById = target as MutableMap<Long, MutableSet<EventStore.MetadataEntry>>
        // Reading starts at the cursor's current position; an empty cursor leaves the map
        // unchanged.
        while (cursor.moveToNext()) {
            // Column 0 holds the id, and columns 1 and 2 hold the two strings of each entry.
            val id = cursor.getLong(0)
            var entries = metadataById[id]
            // The set is created on the first row for an id, so rows (7,a,b) and (7,c,d) give key
            // 7 one set holding two entries.
            if (entries == null) {
                entries = HashSet()
                metadataById[id] = entries
            }
            entries.add(EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            5 -> {
                val context = target as Context
                com.zipoapps.teldeza.d_2.a()
                // A context that is not an AppCompatActivity skips the call, yet the click is
                // still reported as handled.
                val activity = context as? AppCompatActivity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    com.zipoapps.teldeza.TeldeZa.a_2.a().o.f(supportFragmentManager, -1, "preferences", null)
                }
            }

            else -> {
                val fragment = target as com.zipoapps.teldeza.ui.settings.b_2
                val settings = fragment.k_3
                // Nothing happens unless both the fragment's settings object and its value are
                // non-null.
                if (settings != null) {
                    val value = settings.D
                    if (value != null) {
                        fragment.l.c(value)
                    }
                }
            }
        }
        return true
    }

    override fun onChanged(value: Any?) {
        val fragment = target as BiometricPromptFragment
        val failed = value as Boolean
        // A false value is ignored, which also makes the reset to false below a no-op for this
        // observer.
        if (failed) {
            // The not-recognized text is shown only while the fingerprint dialog is visible.
            if (fragment.isFingerprintDialogShowing()) {
                fragment.showFingerprintMessage(fragment.getString(R.string.fingerprint_not_recognized))
            }
            val viewModel = fragment.viewModel
            // The client is notified only while it awaits a result; otherwise the failure is just
            // logged.
            if (!viewModel.awaitingResult) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.")
            } else {
                // Without a client executor, a default executor runs the notification.
                val executor = viewModel.clientExecutor
                (executor ?: PromptViewModel.DefaultExecutor())
                    .execute(androidx.appcompat.app.h_2(fragment, 1))
            }
            val failureViewModel = fragment.viewModel
            // The LiveData is created on demand so the reset below always has a target.
            if (failureViewModel.failurePending == null) {
                failureViewModel.failurePending = MutableLiveData()
            }
            // Setting false consumes the event so the same failure is not handled twice.
            BiometricPromptViewModel.updateValue(failureViewModel.failurePending, false)
        }
    }

    override fun execute(): Any? {
        val rescheduler = target as ContextRescheduler
        // Every context from loadActiveContexts is passed to schedule with 1; the critical section
        // yields null.
        for (context in rescheduler.eventStore.loadActiveContexts()) {
            rescheduler.scheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * Applies the color space's opto-electronic transfer function, mapping a linear value to its
     * encoded form.
     */
    override fun evaluate(value: Double): Double =
        (target as ColorSpace.Rgb).oetf.applyAsDouble(value)

    override fun onImpression(view: View) {
        com.vungle.ads.e0_2.a(target as com.vungle.ads.e0_2, view)
    }
}
