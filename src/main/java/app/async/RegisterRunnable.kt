/*
 * Dispatches on kind to nine actions on a single target, casting it to the type each branch needs;
 * any kind from 8 up or below 0 uses the final branch. Kind 0 registers a client remotely and with
 * a tracker, kind 3 logs a timeout and completes a pending task, kind 4 recomputes theme
 * visibility, and the rest call one method or helper.
 */
package app.async

import android.os.RemoteException
import android.util.Log
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.CustomizationActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.vungle.ads.t_2
import extensions.ViewExtensions
import helpers.MessagesHelper
import qb.n0_2

class RegisterRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val client = target as androidx.room.e_2
                try {
                    // With no client.f nothing happens; otherwise client.d is set first, then the
                    // observer is added to client.b.
                    client.f?.let {
                        client.d = it.k(client.g, client.a)
                        client.b.a(client.e ?: throw UninitializedPropertyAccessException("observer"))
                    }
                } catch (se: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", se)
                }
            }

            1 -> {
                val collector = target as com.applovin.exoplayer2.a.a_2
                com.applovin.exoplayer2.a.a_2.b0(collector)
            }

            2 -> {
                val endIcon = target as com.google.android.material.textfield.g_2
                endIcon.t(true)
            }

            3 -> {
                val pendingIntent = target as n0_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " +
                        pendingIntent.a.action +
                        " Releasing WakeLock.")
                // trySetResult does not throw when the task is already complete, so a task
                // finished elsewhere is left as it is.
                pendingIntent.b.trySetResult(null)
            }

            4 -> {
                val activity = target as CustomizationActivity
                activity.setupThemes()

                val disableGoogleRelations =
                    activity.resources.getBoolean(R.bool.hide_google_relations) &&
                    !activity.isThankYouInstalled

                // The holder shows only when no shared theme is stored, the selection is neither
                // the auto nor the system theme, and Google relations aren't hidden; selecting
                // autoThemeId alone hides it.
                ViewExtensions.beVisibleIf(
                    activity.binding.applyToAllHolder,
                    activity.storedSharedTheme == null &&
                    activity.selectedThemeId != activity.autoThemeId &&
                    activity.selectedThemeId != activity.systemThemeId &&
                    !disableGoogleRelations
                )
            }

            5 -> {
                val activity = target as ThreadActivity
                MessagesHelper.refreshMessages()
                activity.finish()
            }

            6 -> {
                val ad = target as t_2
                t_2.b.c(ad)
            }

            7 -> {
                val loader = target as com.vungle.ads.internal.load.c
                com.vungle.ads.internal.load.c.a(loader)
            }

            else -> {
                val presenter = target as com.vungle.ads.internal.presenter.e_2
                com.vungle.ads.internal.presenter.e_2.f(presenter)
            }
        }
    }
}
