package receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Sms
import android.telephony.SmsMessage

/** Sets the status of a sent SMS in the store when its delivery report comes. */
class SmsStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without the stored message's uri there is nothing to update, so the report is dropped.
        val uri = intent.data ?: return
        val report = intent.getByteArrayExtra("pdu")?.let { SmsMessage.createFromPdu(it, intent.getStringExtra("format")) }
        // the report's status: below 0x20 delivered, below 0x40 still being tried, else failed
        val status = report?.status ?: Sms.STATUS_FAILED
        // STATUS_PENDING and STATUS_FAILED are 0x20 and 0x40, so they serve as the thresholds. A
        // missing report counts as failed, and a status of 0x22 is stored as pending.
        val stored = if (status >= Sms.STATUS_FAILED) Sms.STATUS_FAILED else if (status >= Sms.STATUS_PENDING) Sms.STATUS_PENDING else Sms.STATUS_COMPLETE
        context.contentResolver.update(uri, ContentValues().apply { put(Sms.STATUS, stored) }, null, null)
    }

    /**
     * Each intent carries its message's uri as data, so the intents of different messages stay
     * apart even with request code 0. FLAG_MUTABLE lets the platform add the report.
     */
    companion object {
        /** The intent the delivery report of the stored message [uri] comes back with (the platform adds the report). */
        fun deliveryIntent(context: Context, uri: Uri): PendingIntent =
            PendingIntent.getBroadcast(context, 0, Intent(context, SmsStatusReceiver::class.java).setData(uri), PendingIntent.FLAG_MUTABLE)
    }
}
