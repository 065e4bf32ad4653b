/*
 * Schedules a message by storing its text, addresses and attachments as extras of a broadcast
 * alarm. When the alarm fires, the receiver rebuilds the attachments, sends the message on a
 * background thread with the default SMS subscription, and tells the conversation lists to reload.
 */
package receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.SubscriptionManager
import app.cache.SmsUtils.sendMessage
import com.simplemobiletools.smsmessenger.models.Attachment
import helpers.MessagesHelper
import helpers.ensureBackgroundThread

/** Sends a scheduled message when its time comes; the alarm carries the message. */
class ScheduledMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without text or addresses the broadcast is dropped and nothing is sent.
        val text = intent.getStringExtra(TEXT) ?: return
        val addresses = intent.getStringArrayListExtra(ADDRESSES) ?: return
        // Attachment extras are optional; a missing list becomes empty, so a plain message still
        // goes out.
        val uris = intent.getStringArrayListExtra(ATTACHMENTS).orEmpty()
        val types = intent.getStringArrayListExtra(TYPES).orEmpty()
        // goAsync keeps the broadcast alive past onReceive until finish is called on the
        // background thread.
        val result = goAsync()
        ensureBackgroundThread {
            // zip pairs each URI with the type at the same index. schedule writes both lists from
            // one attachment list, so their lengths match.
            context.sendMessage(text, addresses, SubscriptionManager.getDefaultSmsSubscriptionId(), uris.zip(types) { uri, type -> Attachment(Uri.parse(uri), type) }, null)
            MessagesHelper.refreshMessages()
            // finish is called last, after the send and the refresh.
            result.finish()
        }
    }

    companion object {
        /**
         * The extra keys are shared by schedule and onReceive, so both must use the same names.
         */
        private const val TEXT = "text"
        private const val ADDRESSES = "addresses"
        private const val ATTACHMENTS = "attachments"
        private const val TYPES = "types"

        /** Sends [text] with [attachments] to [addresses] at [time] (milliseconds). */
        fun schedule(context: Context, time: Long, text: String, addresses: List<String>, attachments: List<Attachment>) {
            val intent = Intent(context, ScheduledMessageReceiver::class.java)
                .putExtra(TEXT, text)
                .putStringArrayListExtra(ADDRESSES, ArrayList(addresses))
                .putStringArrayListExtra(ATTACHMENTS, attachments.mapTo(ArrayList()) { it.uri.toString() })
                .putStringArrayListExtra(TYPES, attachments.mapTo(ArrayList()) { it.mimetype })
            // The request code is the time cut to an Int. Two messages scheduled for the same
            // millisecond get one pending intent, and FLAG_UPDATE_CURRENT puts the later message's
            // extras in place of the earlier one's.
            val pending = PendingIntent.getBroadcast(context, time.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
        }
    }
}
