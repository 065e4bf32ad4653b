package helpers

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads
import java.util.concurrent.CopyOnWriteArrayList
import models.Conversation

/** The conversations of the phone's message store, and the signal that tells the lists the store changed. */
object MessagesHelper {
    private val CONVERSATIONS = Uri.parse("content://mms-sms/conversations?simple=true")
    private val refreshListeners = CopyOnWriteArrayList<() -> Unit>()

    /** Tells every list of conversations to load again. */
    @JvmStatic
    fun refreshMessages() = refreshListeners.forEach { it() }

    fun addRefreshListener(listener: () -> Unit) = refreshListeners.add(listener)

    fun removeRefreshListener(listener: () -> Unit) = refreshListeners.remove(listener)

    /** The archived conversations, or the others, newest first. */
    fun getConversations(context: Context, archived: Boolean): ArrayList<Conversation> {
        val projection = arrayOf(Threads._ID, Threads.DATE, Threads.RECIPIENT_IDS, Threads.SNIPPET, Threads.READ)
        val conversations = ArrayList<Conversation>()
        context.contentResolver.query(CONVERSATIONS, projection, "archived = ?", arrayOf(if (archived) "1" else "0"), "${Threads.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val numbers = cursor.getString(2).split(' ').filter { it.isNotEmpty() }.map { getAddress(context, it) }
                val title = numbers.joinToString { getNameFromNumber(context, it) }
                conversations.add(Conversation(cursor.getLong(0), cursor.getString(3) ?: "", (cursor.getLong(1) / 1000).toInt(), cursor.getInt(4) == 1, title, numbers.firstOrNull() ?: ""))
            }
        }
        return conversations
    }

    /** The messages whose text contains [text], newest first, each with its thread. */
    fun searchMessages(context: Context, text: String): ArrayList<Conversation> {
        val projection = arrayOf(Sms.THREAD_ID, Sms.BODY, Sms.DATE, Sms.ADDRESS)
        val results = ArrayList<Conversation>()
        context.contentResolver.query(Sms.CONTENT_URI, projection, "${Sms.BODY} LIKE ?", arrayOf("%$text%"), "${Sms.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(3) ?: ""
                results.add(Conversation(cursor.getLong(0), cursor.getString(1) ?: "", (cursor.getLong(2) / 1000).toInt(), true, getNameFromNumber(context, number), number))
            }
        }
        return results
    }

    /** Deletes the archived conversations with their messages. */
    fun deleteArchivedConversations(context: Context) =
        context.contentResolver.delete(Uri.parse("content://mms-sms/conversations"), "archived = ?", arrayOf("1"))

    private fun getAddress(context: Context, recipientId: String): String =
        context.contentResolver.query(Uri.parse("content://mms-sms/canonical-address/$recipientId"), arrayOf("address"), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: recipientId

    /** The contact's name for [number], or the number itself. */
    fun getNameFromNumber(context: Context, number: String): String {
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return context.contentResolver.query(uri, arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: number
    }
}
