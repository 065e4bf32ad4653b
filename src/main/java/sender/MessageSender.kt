package sender

import android.content.Context
import app.common.getSmsManager
import com.simplemobiletools.smsmessenger.messaging.SmsException
import com.simplemobiletools.smsmessenger.models.Attachment
import sms.SmsSettings

/** Sends messages through the platform's SMS manager of the chosen SIM. */
class MessageSender(val context: Context) {
    fun sendSms(text: String, addresses: Set<String>, subscriptionId: Int, requireDeliveryReport: Boolean, messageId: Long?) {
        if (addresses.none { it.isNotBlank() }) throw SmsException(-1)
        val manager = getSmsManager(subscriptionId)
        addresses.forEach { manager.sendMultipartTextMessage(it, null, manager.divideMessage(text), null, null) }
    }

    fun sendMms(text: String, addresses: List<String>, attachment: Attachment?, settings: SmsSettings, messageId: Long?) {
        throw UnsupportedOperationException("MMS is sent by the thread screen's sender")
    }
}
