package contacts

import com.simplemobiletools.commons.models.SimpleContact

/** Every phone number of these contacts. */
fun List<SimpleContact>.getAddresses() = flatMap { contact -> contact.phoneNumbers.map { it.normalizedNumber } }
