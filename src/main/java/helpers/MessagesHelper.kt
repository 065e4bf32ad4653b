package helpers

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads
import app.models.ThreadItem
import com.simplemobiletools.commons.models.PhoneNumber
import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.models.Attachment
import java.util.concurrent.CopyOnWriteArrayList
import models.Conversation

/** The conversations of the phone's message store, and the signal that tells the lists the store changed. */
object MessagesHelper {
    /**
     * simple=true queries the threads themselves: one row per thread, with its recipient ids,
     * snippet and flags.
     */
    private val CONVERSATIONS = Uri.parse("content://mms-sms/conversations?simple=true")
    /**
     * The list is copy-on-write, so a listener may add or remove itself while a refresh walks it.
     */
    private val refreshListeners = CopyOnWriteArrayList<() -> Unit>()

    /** Tells every list of conversations to load again. */
    @JvmStatic
    fun refreshMessages() = refreshListeners.forEach { it() }

    /**
     * Listeners run on whatever thread calls refreshMessages; one added twice runs twice.
     */
    fun addRefreshListener(listener: () -> Unit) = refreshListeners.add(listener)

    /**
     * This removes one registration; pass the same instance that was added.
     */
    fun removeRefreshListener(listener: () -> Unit) = refreshListeners.remove(listener)

    /** The archived conversations, or the others, newest first; a thread with no message yet is not listed. */
    fun getConversations(context: Context, archived: Boolean) =
        queryConversations(context, "${Threads.ARCHIVED} = ? AND ${Threads.MESSAGE_COUNT} > 0", if (archived) "1" else "0")

    /** The conversation of the thread [threadId], or null when the thread is gone. */
    fun getConversation(context: Context, threadId: Long) = queryConversations(context, "${Threads._ID} = ?", threadId.toString()).firstOrNull()

    /** Whether the thread [threadId] is archived. */
    fun isArchived(context: Context, threadId: Long) =
        context.contentResolver.query(CONVERSATIONS, arrayOf(Threads.ARCHIVED), "${Threads._ID} = ?", arrayOf(threadId.toString()), null)?.use {
            // A missing row, as for a thread that is gone, reads as not archived.
            it.moveToFirst() && it.getInt(0) == 1
        } == true

    private fun queryConversations(context: Context, selection: String, arg: String): ArrayList<Conversation> {
        val projection = arrayOf(Threads._ID, Threads.DATE, Threads.RECIPIENT_IDS, Threads.SNIPPET, Threads.READ)
        val conversations = ArrayList<Conversation>()
        context.contentResolver.query(CONVERSATIONS, projection, selection, arrayOf(arg), "${Threads.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // recipient_ids is a space-separated list of canonical address ids.
                val numbers = getThreadNumbers(context, cursor.getString(2))
                // A title from renameConversation wins; otherwise the participants' names are
                // joined with ", ".
                val title = getTitles(context).getString(cursor.getLong(0).toString(), null) ?: numbers.joinToString { getNameFromNumber(context, it) }
                // The store's date is in milliseconds and is divided by 1000 to fit the Int
                // seconds field, e.g. 1700000000123 gives 1700000000.
                conversations.add(Conversation(cursor.getLong(0), cursor.getString(3) ?: "", (cursor.getLong(1) / 1000).toInt(), cursor.getInt(4) == 1, title, numbers.firstOrNull() ?: ""))
            }
        }
        return conversations
    }

    /** Gives the thread [threadId] the title [title], which the lists show instead of its participants' names. */
    fun renameConversation(context: Context, threadId: Long, title: String) = getTitles(context).edit().putString(threadId.toString(), title).apply()

    /**
     * Titles live in their own preferences file, keyed by the thread id as text.
     */
    private fun getTitles(context: Context) = context.getSharedPreferences("conversation_titles", Context.MODE_PRIVATE)

    /** Sets a thread's [column] (archived, read) in the store. */
    fun updateConversation(context: Context, threadId: Long, column: String, value: Int) =
        context.contentResolver.update(Uri.parse("content://mms-sms/conversations/$threadId"), ContentValues().apply { put(column, value) }, null, null)

    /** The participants of the thread [threadId], each with its name when it is a contact. */
    fun getThreadParticipants(context: Context, threadId: Long): ArrayList<SimpleContact> {
        // A thread that is gone gives an empty list.
        val recipients = context.contentResolver.query(CONVERSATIONS, arrayOf(Threads.RECIPIENT_IDS), "${Threads._ID} = ?", arrayOf(threadId.toString()), null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return ArrayList()
        return getThreadNumbers(context, recipients).mapTo(ArrayList()) { SimpleContact(getNameFromNumber(context, it), "", listOf(PhoneNumber(it))) }
    }

    /** The SMS and MMS of the thread [threadId], MMS with the text and files of their parts. */
    fun getThreadMessages(context: Context, threadId: Long): List<ThreadItem.Message> {
        val messages = ArrayList<ThreadItem.Message>()
        // All columns are fetched and looked up by name; SMS and MMS rows share this cursor.
        context.contentResolver.query(Uri.parse("content://mms-sms/conversations/$threadId"), null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val isMms = cursor.getString(cursor.getColumnIndexOrThrow("transport_type")) == "mms"
                var body = cursor.getString(cursor.getColumnIndexOrThrow("body")) ?: ""
                val attachments = ArrayList<Attachment>()
                if (isMms) {
                    context.contentResolver.query(Uri.parse("content://mms/$id/part"), arrayOf(Mms.Part._ID, Mms.Part.CONTENT_TYPE, Mms.Part.TEXT), null, null, null)?.use { part ->
                        while (part.moveToNext()) {
                            // A text part replaces the body, and the last one wins; a text part
                            // without text keeps the body. Every other part becomes an attachment
                            // at its part id.
                            if (part.getString(1) == "text/plain") body = part.getString(2) ?: body
                            else attachments.add(Attachment(Uri.parse("content://mms/part/${part.getLong(0)}"), part.getString(1)))
                        }
                    }
                }
                // the thread's messages: type (SMS) and message box (MMS) 1 is the inbox
                val isReceived = cursor.getInt(cursor.getColumnIndexOrThrow("type")) == 1
                // The date stays as the store gives it, unlike Conversation.date, which is in
                // seconds.
                messages.add(ThreadItem.Message(id, body, cursor.getLong(cursor.getColumnIndexOrThrow("date")), isReceived, attachments))
            }
        }
        return messages
    }

    /** The messages whose text contains [text], newest first, each with its thread. */
    fun searchMessages(context: Context, text: String): ArrayList<Conversation> {
        val projection = arrayOf(Sms.THREAD_ID, Sms.BODY, Sms.DATE, Sms.ADDRESS)
        val results = ArrayList<Conversation>()
        // Only SMS bodies are searched; MMS text lives in parts.
        context.contentResolver.query(Sms.CONTENT_URI, projection, "${Sms.BODY} LIKE ?", arrayOf("%$text%"), "${Sms.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(3) ?: ""
                // Each result counts as read and is titled by the contact name of its address.
                results.add(Conversation(cursor.getLong(0), cursor.getString(1) ?: "", (cursor.getLong(2) / 1000).toInt(), true, getNameFromNumber(context, number), number))
            }
        }
        return results
    }

    /** Deletes the archived conversations with their messages. */
    fun deleteArchivedConversations(context: Context) =
        context.contentResolver.delete(Uri.parse("content://mms-sms/conversations"), "archived = ?", arrayOf("1"))

    /**
     * Empty ids from doubled or trailing spaces are dropped.
     */
    private fun getThreadNumbers(context: Context, recipientIds: String) = recipientIds.split(' ').filter { it.isNotEmpty() }.map { getAddress(context, it) }

    /**
     * An id with no canonical address stands for itself.
     */
    private fun getAddress(context: Context, recipientId: String): String =
        context.contentResolver.query(Uri.parse("content://mms-sms/canonical-address/$recipientId"), arrayOf("address"), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: recipientId

    /** The contact's name for [number], or the number itself. */
    fun getNameFromNumber(context: Context, number: String): String {
        // The number is encoded so that + and # stay part of the lookup path.
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return context.contentResolver.query(uri, arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null)?.use {
            // With several matching contacts, the first row's name is used.
            if (it.moveToFirst()) it.getString(0) else null
        } ?: number
    }
}
