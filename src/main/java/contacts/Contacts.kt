/*
 * Reads the phone's contacts that have numbers from the contacts provider and builds one
 * SimpleContact per contact id, gathering all of that contact's numbers, in case-insensitive name
 * order. The list extension flattens such contacts into their numbers' normalizedNumber values.
 */
package contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.simplemobiletools.commons.models.PhoneNumber
import com.simplemobiletools.commons.models.SimpleContact

/** Every phone number of these contacts. */
fun List<SimpleContact>.getAddresses() = flatMap { contact -> contact.phoneNumbers.map { it.normalizedNumber } }

/** The phone's contacts that have numbers, by name, each with its numbers. */
fun Context.getAvailableContacts(): ArrayList<SimpleContact> {
    val projection = arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.NORMALIZED_NUMBER, Phone.PHOTO_URI)
    val contacts = LinkedHashMap<Long, SimpleContact>()
    // The provider returns one row per number, so a contact with three numbers comes as three
    // rows.
    contentResolver.query(Phone.CONTENT_URI, projection, null, null, "${Phone.DISPLAY_NAME} COLLATE NOCASE")?.use { cursor ->
        while (cursor.moveToNext()) {
            // The normalized number is preferred and the raw number is the fallback; a row with
            // neither is skipped.
            val number = PhoneNumber(cursor.getString(3) ?: cursor.getString(2) ?: continue)
            val contact = contacts[cursor.getLong(0)]
            // The LinkedHashMap keeps the order in which ids were first seen, which is the name
            // order. A later row appends its number to the copy.
            contacts[cursor.getLong(0)] = contact?.copy(phoneNumbers = contact.phoneNumbers + number)
                ?: SimpleContact(cursor.getString(1) ?: number.normalizedNumber, cursor.getString(4) ?: "", listOf(number))
        }
    }
    return ArrayList(contacts.values)
}
