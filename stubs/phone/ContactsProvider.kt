// Stand-in for the phone's contacts store (the Contacts provider, authority com.android.contacts), which
// Robolectric does not have. The start and the tests register it; SQLite keeps the contacts.
package phone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.telephony.PhoneNumberUtils

/**
 * Contacts are written as on a phone: a raw contact, then its `data` rows (a structured name, phone
 * numbers). Each raw contact is its own contact. Reads: `contacts`, `data`, `data/phones` (the phone
 * rows with their contact's name) and `phone_lookup/<number>`.
 */
class ContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, starred INTEGER DEFAULT 0, photo_uri TEXT)")
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)")
                db.execSQL(
                    "CREATE VIEW contacts AS SELECT r._id AS _id, r._id AS name_raw_contact_id, r.starred AS starred, r.photo_uri AS photo_uri, " +
                        "r.photo_uri AS photo_thumb_uri, (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '${StructuredName.CONTENT_ITEM_TYPE}') AS display_name, " +
                        "EXISTS (SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '${Phone.CONTENT_ITEM_TYPE}') AS has_phone_number FROM raw_contacts r"
                )
                db.execSQL(
                    "CREATE VIEW data_with_contacts AS SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id, d.raw_contact_id AS contact_id, d.mimetype AS mimetype, " +
                        "d.data1 AS data1, d.data2 AS data2, d.data3 AS data3, d.data4 AS data4, c.display_name AS display_name, c.starred AS starred, " +
                        "c.photo_uri AS photo_uri, c.photo_thumb_uri AS photo_thumb_uri FROM data d JOIN contacts c ON c._id = d.raw_contact_id"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /**
     * Always null here, while the platform's provider returns a MIME type for each contacts URI.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * No READ_CONTACTS check here, unlike the platform's provider, which throws SecurityException
     * without it. Paths it serves beyond contacts, data and phone_lookup throw
     * IllegalArgumentException here.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val segments = uri.pathSegments
        val cursor = when (segments.firstOrNull()) {
            "contacts" -> db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder)
            "data" -> if (segments.getOrNull(1) == "phones") {
                val where = if (selection.isNullOrEmpty()) "mimetype = ?" else "mimetype = ? AND ($selection)"
                db.query("data_with_contacts", projection, where, arrayOf(Phone.CONTENT_ITEM_TYPE) + (selectionArgs ?: emptyArray()), null, null, sortOrder)
            } else {
                db.query("data_with_contacts", projection, selection, selectionArgs, null, null, sortOrder)
            }
            "phone_lookup" -> phoneLookup(segments.getOrNull(1) ?: "", projection)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    /** The contacts with a number that matches [number], in the columns asked for. */
    private fun phoneLookup(number: String, projection: Array<String>?): Cursor {
        val columns = projection ?: arrayOf("_id", "display_name", "number", "photo_uri", "photo_thumb_uri")
        val result = MatrixCursor(columns)
        db.query("data_with_contacts", null, "mimetype = ?", arrayOf(Phone.CONTENT_ITEM_TYPE), null, null, null).use { c ->
            while (c.moveToNext()) {
                if (!PhoneNumberUtils.compare(c.getString(c.getColumnIndexOrThrow("data1")), number)) continue
                result.addRow(columns.map { column ->
                    when (column) {
                        "_id", "contact_id" -> c.getLong(c.getColumnIndexOrThrow("contact_id"))
                        "number" -> c.getString(c.getColumnIndexOrThrow("data1"))
                        "normalized_number" -> c.getString(c.getColumnIndexOrThrow("data4"))
                        else -> c.getColumnIndex(column).takeIf { it >= 0 }?.let(c::getString)
                    }
                })
            }
        }
        return result
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values ?: ContentValues())
        val id = when (uri.pathSegments.firstOrNull()) {
            "raw_contacts" -> db.insert("raw_contacts", "photo_uri", v)
            "data" -> {
                // data4 gets the number with its formatting stripped, so (555) 123-4567 gives
                // 5551234567. The platform stores the normalized number in E.164 form, with a
                // country code.
                if (v.getAsString("mimetype") == Phone.CONTENT_ITEM_TYPE && v.getAsString("data4") == null) {
                    v.put("data4", PhoneNumberUtils.normalizeNumber(v.getAsString("data1") ?: ""))
                }
                db.insert("data", null, v)
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        context!!.contentResolver.notifyChange(Uri.parse("content://com.android.contacts"), null)
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * Updates and deletes both throw here, while the platform's provider changes and removes
     * contacts and their data rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("The contacts are only added and read here")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("The contacts are only added and read here")
}
