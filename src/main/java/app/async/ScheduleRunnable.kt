/*
 * Runs one of five actions on a single target by kind; kind 2 resets a thread screen's
 * scheduled-message state, and kinds 1, 3 and the final branch pass target to helpers, with any
 * kind from 4 up or below 0 reaching that final branch.
 */
package app.async

import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.vungle.ads.internal.b_2
import extensions.ViewExtensions

class ScheduleRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The captured outer instance is always null on this path.
                throw NullPointerException()
            }

            1 -> {
                val dispatcher = target as androidx.work.impl.background.systemalarm.c
                androidx.work.impl.background.systemalarm.c.b(dispatcher)
            }

            2 -> {
                val activity = target as ThreadActivity
                activity.clearCurrentMessage()
                activity.isScheduledMessage = false
                ViewExtensions.beGone(activity.binding.messageHolder.scheduledMessageHolder)
                // Runs after isScheduledMessage is cleared and the holder hidden, while
                // scheduledMessage stays set until the next line.
                activity.updateSendButtonDrawable()
                activity.scheduledMessage = null
            }

            3 -> {
                val ad = target as b_2
                b_2.a.d(ad)
            }

            else -> {
                val presenter = target as com.vungle.ads.internal.presenter.e_2
                com.vungle.ads.internal.presenter.e_2.c(presenter)
            }
        }
    }
}
