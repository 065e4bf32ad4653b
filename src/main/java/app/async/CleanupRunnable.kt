/*
 * Dispatches on kind to one of six actions on a single untyped target, casting it to the type that
 * kind needs; any kind above 4 or below 0 reaches the final branch. Kind 1 has its own logic: it
 * reads a stored flag and manifest metadata before a notification-setup step, while the other
 * kinds call helpers or adapter and activity methods.
 */
package app.async

import adapters.ItemsAdapter
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.vungle.ads.t_2
import helpers.MessagesHelper

class CleanupRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as androidx.room.c
                // All three updates run while holding tracker.l, so other code that locks the same
                // object never sees them half done.
                synchronized(tracker.l) {
                    tracker.g = false
                    tracker.i.d()
                    tracker.h?.close()
                }
            }

            1 -> {
                val messaging = target as FirebaseMessaging
                // Falls back to d itself when it has no application context.
                val appContext: Context = messaging.d.applicationContext ?: messaging.d
                val alreadyInitialized = appContext.getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE
                ).getBoolean("proxy_notification_initialized", false)

                // Setup runs only while the proxy_notification_initialized preference is false or
                // absent.
                if (!alreadyInitialized) {
                    // A missing key or a failed package lookup both leave the flag true, so
                    // delegation stays on unless the manifest sets it false.
                    val showNotifications = try {
                        val applicationContext = messaging.d.applicationContext
                        val metadata = applicationContext.packageManager
                            ?.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                            ?.metaData

                        if (metadata?.containsKey("firebase_messaging_notification_delegation_enabled") == true) {
                            metadata.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } catch (ex: PackageManager.NameNotFoundException) {
                        true
                    }

                    // Below Android Q no setup work runs; on Q and later qb.w_2 runs synchronously
                    // on this thread with a fresh completion source.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                    } else {
                        val source = TaskCompletionSource<Any?>()
                        qb.w_2(messaging.d, showNotifications, source).run()
                        source.task
                    }
                }
            }

            2 -> {
                val activity = target as ThreadActivity
                // Messages are refreshed before the activity closes.
                MessagesHelper.refreshMessages()
                activity.finish()
            }

            3 -> {
                val adapter = target as ItemsAdapter
                adapter.notifyDataSetChanged()
            }

            4 -> {
                val ad = target as t_2
                t_2.b.f(ad)
            }

            else -> {
                val presenter = target as com.vungle.ads.internal.presenter.e_2
                com.vungle.ads.internal.presenter.e_2.d(presenter)
            }
        }
    }
}
