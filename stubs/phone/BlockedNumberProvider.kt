// Stand-in for the phone's blocked-number store (BlockedNumberContract, authority com.android.blockednumber),
// which Robolectric does not have. The start and the tests register it; SQLite keeps the numbers.
package phone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.telephony.PhoneNumberUtils

/** The `blocked` table with its columns, and the contract's calls: is a number blocked, unblock it, may this user block. */
class BlockedNumberProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT NOT NULL UNIQUE, e164_number TEXT)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /**
     * Always null here, while the platform's provider returns the blocked-number directory and
     * item types for its URIs.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Nothing checks the caller here, while the platform's provider throws SecurityException to
     * callers that are not the system, the default dialer or the default SMS app.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (where, args) = select(uri, selection, selectionArgs)
        return db.query("blocked", projection, where, args, null, null, sortOrder).apply { setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insertWithOnConflict("blocked", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        context!!.contentResolver.notifyChange(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null)
        return ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Blocked numbers are added and removed, not changed")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = select(uri, selection, selectionArgs)
        return db.delete("blocked", where, args).also {
            context!!.contentResolver.notifyChange(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null)
        }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        when (method) {
            BlockedNumberContract.METHOD_IS_BLOCKED -> putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, matching(arg).isNotEmpty())
            BlockedNumberContract.METHOD_UNBLOCK -> putInt(BlockedNumberContract.RES_NUM_ROWS_DELETED, matching(arg).sumOf { id ->
                db.delete("blocked", "_id = ?", arrayOf(id.toString()))
            }.also { context!!.contentResolver.notifyChange(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null) })
            // Always true here, while the platform answers false for a user that may not block
            // numbers, such as a secondary user.
            BlockedNumberContract.METHOD_CAN_CURRENT_USER_BLOCK_NUMBERS -> putBoolean(BlockedNumberContract.RES_CAN_BLOCK_NUMBERS, true)
            else -> throw IllegalArgumentException("Unknown method $method")
        }
    }

    /** The ids of the stored numbers that match [number]. */
    private fun matching(number: String?): List<Long> = db.query("blocked", arrayOf("_id", "original_number"), null, null, null, null, null).use { c ->
        generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }
            .filter { number != null && (it.second == number || PhoneNumberUtils.compare(it.second, number)) }.map { it.first }.toList()
    }

    private fun select(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.pathSegments.getOrNull(1) ?: return selection to args
        return (if (selection.isNullOrEmpty()) "_id = ?" else "_id = ? AND ($selection)") to arrayOf(id) + (args ?: emptyArray())
    }
}
