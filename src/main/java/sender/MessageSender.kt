package sender

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads
import androidx.core.content.FileProvider
import app.common.getSmsManager
import com.simplemobiletools.smsmessenger.messaging.SmsException
import com.simplemobiletools.smsmessenger.models.Attachment
import receivers.SmsStatusReceiver
import sms.SmsSettings
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Sends messages through the platform's SMS manager of the chosen SIM and writes each to the phone's message
 * store, as the default SMS app does.
 */
class MessageSender(val context: Context) {
    /**
     * Each address gets its own message, stored in the sent box and then sent. SmsException -1
     * means no address has text, -2 means the store refused the insert, and -3 means the
     * platform's send threw.
     */
    fun sendSms(text: String, addresses: Set<String>, subscriptionId: Int, requireDeliveryReport: Boolean, messageId: Long?) {
        if (addresses.none { it.isNotBlank() }) throw SmsException(-1)
        val manager = getSmsManager(subscriptionId)
        addresses.forEach {
            val values = ContentValues().apply {
                put(Sms.ADDRESS, it)
                put(Sms.BODY, text)
                put(Sms.READ, 1)
                put(Sms.SUBSCRIPTION_ID, subscriptionId)
                // Pending until the delivery report comes; SmsStatusReceiver then overwrites it.
                put(Sms.STATUS, if (requireDeliveryReport) Sms.STATUS_PENDING else Sms.STATUS_NONE)
            }
            // The message is stored before sending so the report intents can carry its uri.
            val uri = context.contentResolver.insert(Sms.Sent.CONTENT_URI, values) ?: throw SmsException(-2)
            // divideMessage splits the text into parts that each fit one SMS.
            val parts = manager.divideMessage(text)
            // the delivery report of the last part sets the stored message's status
            val reports = if (requireDeliveryReport) ArrayList(parts.map { SmsStatusReceiver.deliveryIntent(context, uri) }) else null
            // Messages already stored and sent for earlier addresses stay when a later one fails.
            try {
                manager.sendMultipartTextMessage(it, null, parts, null, reports)
            } catch (e: Exception) {
                throw SmsException(-3, e)
            }
        }
    }

    /** Sends [text] and [attachment] as one MMS to all [addresses], and stores it in their thread. */
    fun sendMms(text: String, addresses: List<String>, attachment: Attachment?, settings: SmsSettings, messageId: Long?) {
        // Text comes first, then the attachment. This order is both the PDU's part order and the
        // stored parts' SEQ.
        val parts = ArrayList<Pair<String, ByteArray>>()
        if (text.isNotEmpty()) parts.add("text/plain" to text.toByteArray())
        // The whole attachment is read into memory.
        attachment?.let { parts.add(it.mimetype to context.contentResolver.openInputStream(it.uri)!!.use { stream -> stream.readBytes() }) }
        // The "mms" directory is made first, because writeBytes creates no parent directories.
        val pdu = File(context.cacheDir, "mms/send-${System.currentTimeMillis()}.pdu").apply { parentFile!!.mkdirs() }
        pdu.writeBytes(encodeSendRequest(addresses, parts))
        // The platform reads the PDU through this content uri, so the authority must be that of
        // the app's FileProvider.
        val pduUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", pdu)
        // No sent intent is passed, so the result of the send is not reported here.
        getSmsManager(settings.subscriptionId).sendMultimediaMessage(context, pduUri, null, null, null)

        val message = context.contentResolver.insert(Mms.Sent.CONTENT_URI, ContentValues().apply {
            // A thread of all recipients together, as a group conversation has.
            put(Mms.THREAD_ID, Threads.getOrCreateThreadId(context, addresses.toSet()))
            // Mms.DATE is in seconds, not milliseconds.
            put(Mms.DATE, System.currentTimeMillis() / 1000)
            put(Mms.READ, 1)
            put(Mms.MESSAGE_TYPE, PduHeaders.MESSAGE_TYPE_SEND_REQ)
            put(Mms.SUBSCRIPTION_ID, settings.subscriptionId)
        }) ?: throw SmsException(-2)
        addresses.forEach { address ->
            context.contentResolver.insert(Uri.withAppendedPath(message, "addr"), ContentValues().apply {
                put(Mms.Addr.ADDRESS, address)
                put(Mms.Addr.TYPE, PduHeaders.TO)
            })
        }
        parts.forEachIndexed { index, (type, data) ->
            val part = context.contentResolver.insert(Uri.withAppendedPath(message, "part"), ContentValues().apply {
                // SEQ follows the order of the parts in the PDU.
                put(Mms.Part.SEQ, index)
                put(Mms.Part.CONTENT_TYPE, type)
                // A text part stores its text; any other part stores its file name, and its data
                // is written into the part's uri below.
                if (type == "text/plain") put(Mms.Part.TEXT, text) else put(Mms.Part.NAME, attachment!!.uri.lastPathSegment)
            })
            if (type != "text/plain" && part != null) context.contentResolver.openOutputStream(part)!!.use { it.write(data) }
        }
    }

    /** The M-Send.req PDU of the MMS encapsulation: its headers, then a multipart body of [parts] (type, data). */
    private fun encodeSendRequest(addresses: List<String>, parts: List<Pair<String, ByteArray>>) = ByteArrayOutputStream().apply {
        // The encapsulation needs message type, transaction id and version as the first headers,
        // in this order.
        write(PduHeaders.MESSAGE_TYPE)
        write(PduHeaders.MESSAGE_TYPE_SEND_REQ)
        write(PduHeaders.TRANSACTION_ID)
        writeText("T${System.currentTimeMillis()}")
        write(PduHeaders.MMS_VERSION)
        write(PduHeaders.MMS_VERSION_1_2)
        write(PduHeaders.FROM)
        // A value length of 1, then the insert-address token, lets the MMSC fill in the sender.
        write(1)
        write(PduHeaders.INSERT_ADDRESS_TOKEN)
        addresses.forEach {
            write(PduHeaders.TO_HEADER)
            // "/TYPE=PLMN" marks the address as a phone number.
            writeText("$it/TYPE=PLMN")
        }
        write(PduHeaders.CONTENT_TYPE)
        write(PduHeaders.MULTIPART_MIXED)
        // The body is the part count, then for each part its header length, data length, header
        // and data.
        writeUintvar(parts.size)
        parts.forEach { (type, data) ->
            // each part's content type, text with its UTF-8 charset
            val media = type.toByteArray() + 0
            // For "text/plain", media is 11 bytes with its 0. The header is the length byte 13,
            // the 11 bytes and 2 charset bytes: 14 in all.
            val header = if (type.startsWith("text/")) byteArrayOf((media.size + 2).toByte()) + media + PduHeaders.CHARSET_UTF_8 else media
            writeUintvar(header.size)
            writeUintvar(data.size)
            write(header)
            write(data)
        }
    }.toByteArray()

    /**
     * A text string ends with a 0 byte.
     */
    private fun ByteArrayOutputStream.writeText(text: String) {
        write(text.toByteArray())
        write(0)
    }

    /** An unsigned integer in 7-bit groups, the highest first, each but the last with its top bit set. */
    private fun ByteArrayOutputStream.writeUintvar(value: Int) {
        // 300 becomes 0x82 0x2C (2 and 44). 0 becomes the single byte 0x00.
        var shift = 28
        while (shift > 0 && value shr shift == 0) shift -= 7
        while (shift > 0) {
            write((value shr shift and 0x7F) or 0x80)
            shift -= 7
        }
        write(value and 0x7F)
    }

    /** The header fields and values of the MMS encapsulation that a send request uses. */
    private object PduHeaders {
        /**
         * Header field names are single bytes with the top bit set.
         */
        const val MESSAGE_TYPE = 0x8C
        const val MESSAGE_TYPE_SEND_REQ = 0x80
        const val TRANSACTION_ID = 0x98
        const val MMS_VERSION = 0x8D
        const val MMS_VERSION_1_2 = 0x92
        const val FROM = 0x89
        const val INSERT_ADDRESS_TOKEN = 0x81
        const val TO_HEADER = 0x97
        const val CONTENT_TYPE = 0x84
        const val MULTIPART_MIXED = 0xA3

        /** The `charset` parameter (0x81) with UTF-8 (106). */
        val CHARSET_UTF_8 = byteArrayOf(0x81.toByte(), 0xEA.toByte())

        /** The address type of a recipient in the store. */
        const val TO = 151
    }
}
