// Stand-in for the phone's SMS/MMS store (the Telephony provider: authorities sms, mms and mms-sms), which
// Robolectric does not have. The start and the tests register it; SQLite keeps the messages and threads.
package phone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.telephony.PhoneNumberUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * Tables as the platform names them: `sms`, `pdu` (MMS, dates in seconds) with `addr` and `part`,
 * `threads` (with the `archived` and `read` columns) and `canonical_addresses`. A thread's date, snippet,
 * count and read state follow its messages, and a thread with no message left is removed, as on a phone.
 */
class SmsMmsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER DEFAULT 1, body TEXT, sub_id INTEGER DEFAULT -1)")
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, msg_box INTEGER DEFAULT 1, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, sub TEXT, m_type INTEGER, st INTEGER, sub_id INTEGER DEFAULT -1)")
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY, msg_id INTEGER, address TEXT, type INTEGER, charset INTEGER DEFAULT 106)")
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT, name TEXT, cl TEXT, _data TEXT, text TEXT)")
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0, read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0)")
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /**
     * Always null here, while the platform's SMS and MMS providers return a MIME type for their
     * URIs.
     */
    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val segments = uri.pathSegments
        // Of the mms-sms paths, only threadID, canonical-address(es) and conversations are served
        // here. Others the platform has, such as draft, search or undelivered, throw
        // IllegalArgumentException.
        val cursor = when (uri.authority) {
            "mms-sms" -> when (segments.firstOrNull()) {
                "threadID" -> {
                    val id = threadId(uri.getQueryParameters("recipient"))
                    db.rawQuery("SELECT _id FROM threads WHERE _id = ?", arrayOf(id.toString()))
                }
                "canonical-addresses" -> db.query("canonical_addresses", projection, selection, selectionArgs, null, null, sortOrder)
                "canonical-address" -> db.query("canonical_addresses", projection, "_id = ?", arrayOf(segments[1]), null, null, null)
                "conversations" -> if (segments.size > 1) {
                    // the messages of one thread, SMS and MMS together (MMS dates in seconds, as on a phone)
                    val messages = "SELECT _id, thread_id, address, body, date, read, type, 'sms' AS transport_type FROM sms WHERE thread_id = ?1 " +
                        "UNION ALL SELECT _id, thread_id, NULL, sub, date * 1000, read, msg_box, 'mms' FROM pdu WHERE thread_id = ?1"
                    db.rawQuery("SELECT * FROM ($messages)" + where(selection) + " ORDER BY " + (sortOrder ?: "date"), arrayOf(segments[1]) + (selectionArgs ?: emptyArray()))
                } else {
                    db.query("threads", projection, selection, selectionArgs, null, null, sortOrder ?: "date DESC")
                }
                else -> throw IllegalArgumentException("Unknown URI $uri")
            }
            "sms" -> {
                val (where, args) = smsSelection(segments, selection, selectionArgs)
                db.query("sms", projection, where, args, null, null, sortOrder ?: "date DESC")
            }
            "mms" -> when {
                segments.size == 2 && segments[1] == "addr" -> and("msg_id", segments[0], selection, selectionArgs).let { (where, args) -> db.query("addr", projection, where, args, null, null, sortOrder) }
                segments.size == 2 && segments[1] == "part" -> and("mid", segments[0], selection, selectionArgs).let { (where, args) -> db.query("part", projection, where, args, null, null, sortOrder ?: "seq") }
                segments.firstOrNull() == "part" -> db.query("part", projection, selection, selectionArgs, null, null, sortOrder)
                else -> pduSelection(segments, selection, selectionArgs).let { (where, args) -> db.query("pdu", projection, where, args, null, null, sortOrder ?: "date DESC") }
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /**
     * Writes from any app are applied here, while on the platform, writes from an app that is not
     * the default SMS app are ignored.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values ?: ContentValues())
        val segments = uri.pathSegments
        val result = when (uri.authority) {
            "sms" -> {
                SMS_BOXES[segments.firstOrNull()]?.let { v.put("type", it) }
                if ((v.getAsLong("thread_id") ?: 0L) <= 0L) v.put("thread_id", threadId(listOf(v.getAsString("address") ?: "")))
                if (!v.containsKey("date")) v.put("date", System.currentTimeMillis())
                val id = db.insert("sms", null, v)
                updateThread(v.getAsLong("thread_id"))
                ContentUris.withAppendedId(Uri.parse("content://sms"), id)
            }
            "mms" -> when {
                segments.size == 2 && segments[1] == "addr" -> {
                    v.put("msg_id", segments[0].toLong())
                    ContentUris.withAppendedId(uri, db.insert("addr", null, v))
                }
                segments.size == 2 && segments[1] == "part" -> {
                    v.put("mid", segments[0].toLong())
                    ContentUris.withAppendedId(Uri.parse("content://mms/part"), db.insert("part", null, v)).also { updateThread(threadOfPdu(segments[0].toLong())) }
                }
                else -> {
                    MMS_BOXES[segments.firstOrNull()]?.let { v.put("msg_box", it) }
                    if (!v.containsKey("date")) v.put("date", System.currentTimeMillis() / 1000)
                    val id = db.insert("pdu", null, v)
                    updateThread(v.getAsLong("thread_id"))
                    ContentUris.withAppendedId(Uri.parse("content://mms"), id)
                }
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        notifyChange()
        return result
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val segments = uri.pathSegments
        val count = when (uri.authority) {
            "sms" -> {
                val (where, args) = smsSelection(segments, selection, selectionArgs)
                val threads = threadsOf("sms", where, args)
                db.update("sms", values, where, args).also { threads.forEach(::updateThread) }
            }
            "mms" -> {
                val (where, args) = pduSelection(segments, selection, selectionArgs)
                val threads = threadsOf("pdu", where, args)
                db.update("pdu", values, where, args).also { threads.forEach(::updateThread) }
            }
            "mms-sms" -> {
                // thread columns such as archived; a thread's read state is set on its messages too
                val (where, args) = threadSelection(segments, selection, selectionArgs)
                val threads = threadsOf("threads", where, args, "_id")
                values?.getAsInteger("read")?.let { read ->
                    threads.forEach { id ->
                        db.update("sms", ContentValues().apply { put("read", read) }, "thread_id = ?", arrayOf(id.toString()))
                        db.update("pdu", ContentValues().apply { put("read", read) }, "thread_id = ?", arrayOf(id.toString()))
                    }
                }
                db.update("threads", values, where, args)
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        notifyChange()
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val segments = uri.pathSegments
        val count = when (uri.authority) {
            "sms" -> {
                val (where, args) = smsSelection(segments, selection, selectionArgs)
                val threads = threadsOf("sms", where, args)
                db.delete("sms", where, args).also { threads.forEach(::updateThread) }
            }
            "mms" -> {
                val (where, args) = pduSelection(segments, selection, selectionArgs)
                val threads = threadsOf("pdu", where, args)
                deletePdus(where, args).also { threads.forEach(::updateThread) }
            }
            "mms-sms" -> {
                // deleting conversations deletes their messages; the threads go with them
                val (where, args) = threadSelection(segments, selection, selectionArgs)
                val threads = threadsOf("threads", where, args, "_id")
                threads.forEach { id ->
                    db.delete("sms", "thread_id = ?", arrayOf(id.toString()))
                    deletePdus("thread_id = ?", arrayOf(id.toString()))
                    db.delete("threads", "_id = ?", arrayOf(id.toString()))
                }
                // Returns the thread count here, while the platform's provider returns the number
                // of SMS and MMS rows it deleted.
                threads.size
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        notifyChange()
        return count
    }

    /** A part's data (`content://mms/part/<id>`), kept in a file that the part's `_data` names, as on a phone. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.pathSegments.takeIf { uri.authority == "mms" && it.size == 2 && it[0] == "part" }?.get(1) ?: throw FileNotFoundException(uri.toString())
        val file = File(context!!.filesDir, "mms-parts/$id").apply { parentFile!!.mkdirs() }
        db.update("part", ContentValues().apply { put("_data", file.path) }, "_id = ?", arrayOf(id))
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    }

    /** The id of the thread with exactly these recipients, created when there is none. */
    private fun threadId(recipients: List<String>): Long {
        val ids = recipients.map { address ->
            val existing = db.rawQuery("SELECT _id, address FROM canonical_addresses", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }
                    .firstOrNull { PhoneNumberUtils.compare(it.second, address) || it.second == address }?.first
            }
            existing ?: db.insert("canonical_addresses", null, ContentValues().apply { put("address", address) })
        }.distinct().sorted().joinToString(" ")
        db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", arrayOf(ids)).use { if (it.moveToFirst()) return it.getLong(0) }
        return db.insert("threads", null, ContentValues().apply {
            put("recipient_ids", ids)
            put("date", System.currentTimeMillis())
        })
    }

    /** Brings a thread's date, snippet, count and read state in line with its messages, or removes it when it has none. */
    private fun updateThread(threadId: Long?) {
        if (threadId == null) return
        val id = arrayOf(threadId.toString())
        val latest = "SELECT date, body, read FROM sms WHERE thread_id = ?1 UNION ALL " +
            "SELECT p.date * 1000, COALESCE(p.sub, (SELECT text FROM part WHERE mid = p._id AND ct = 'text/plain')), p.read FROM pdu p WHERE p.thread_id = ?1"
        db.rawQuery("SELECT COUNT(*), MAX(date), MIN(read) FROM ($latest)", id).use { c ->
            c.moveToFirst()
            if (c.getInt(0) == 0) {
                db.delete("threads", "_id = ?", id)
                return
            }
            val snippet = db.rawQuery("SELECT body FROM ($latest) ORDER BY date DESC LIMIT 1", id).use { s -> if (s.moveToFirst()) s.getString(0) else null }
            // Only these four columns follow the messages here. has_attachment and error stay at
            // their defaults, while the platform's triggers keep them up to date.
            db.update("threads", ContentValues().apply {
                put("message_count", c.getInt(0))
                put("date", c.getLong(1))
                put("read", c.getInt(2))
                put("snippet", snippet)
            }, "_id = ?", id)
        }
    }

    private fun deletePdus(where: String?, args: Array<String>?): Int {
        val ids = threadsOf("pdu", where, args, "_id")
        ids.forEach { id ->
            db.delete("addr", "msg_id = ?", arrayOf(id.toString()))
            db.delete("part", "mid = ?", arrayOf(id.toString()))
        }
        return db.delete("pdu", where, args)
    }

    private fun threadOfPdu(id: Long) = db.rawQuery("SELECT thread_id FROM pdu WHERE _id = ?", arrayOf(id.toString())).use { if (it.moveToFirst()) it.getLong(0) else null }

    private fun threadsOf(table: String, where: String?, args: Array<String>?, column: String = "thread_id") =
        db.query(table, arrayOf(column), where, args, null, null, null).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toSet() }

    /**
     * Only no path, an id or a box name is known here, and inbox/5 filters on the box alone. The
     * platform's SMS provider also matches the id in such paths and serves paths like
     * conversations, which throw here.
     */
    private fun smsSelection(segments: List<String>, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val first = segments.firstOrNull()
        return when {
            first == null -> selection to args
            first.toLongOrNull() != null -> and("_id", first, selection, args)
            SMS_BOXES.containsKey(first) -> and("type", SMS_BOXES[first].toString(), selection, args)
            else -> throw IllegalArgumentException("Unknown SMS path $first")
        }
    }

    private fun pduSelection(segments: List<String>, selection: String?, args: Array<String>?) = when {
        segments.isEmpty() -> selection to args
        // As with SMS, a path such as inbox/5 is filtered on the box alone here, with the id
        // unused, while the platform's MMS provider also matches the id.
        MMS_BOXES.containsKey(segments[0]) -> and("msg_box", MMS_BOXES[segments[0]].toString(), selection, args)
        else -> and("_id", segments[0], selection, args)
    }

    private fun threadSelection(segments: List<String>, selection: String?, args: Array<String>?) =
        if (segments.size > 1) and("_id", segments[1], selection, args) else selection to args

    private fun notifyChange() = listOf("content://sms", "content://mms", "content://mms-sms/").forEach {
        context!!.contentResolver.notifyChange(Uri.parse(it), null)
    }

    private companion object {
        val SMS_BOXES = mapOf("inbox" to 1, "sent" to 2, "draft" to 3, "outbox" to 4, "failed" to 5, "queued" to 6)
        val MMS_BOXES = mapOf("inbox" to 1, "sent" to 2, "drafts" to 3, "outbox" to 4)

        /** The selection `column = value` joined to the caller's, with the value as the first argument. */
        fun and(column: String, value: String, selection: String?, args: Array<String>?): Pair<String, Array<String>> =
            (if (selection.isNullOrEmpty()) "$column = ?" else "$column = ? AND ($selection)") to arrayOf(value) + (args ?: emptyArray())

        fun where(selection: String?) = if (selection.isNullOrEmpty()) "" else " WHERE $selection"
    }
}
