package handlers

import com.simplemobiletools.commons.models.SimpleContact

/** The letter section of each contact of the list: the first letter of its name, `#` for a name that starts otherwise. */
class SectionNames(val contacts: List<SimpleContact>) : (Int) -> String? {
    override fun invoke(position: Int): String? {
        // Out-of-range positions and empty names have no section (null); the letter is
        // upper-cased.
        val first = contacts.getOrNull(position)?.name?.firstOrNull()?.uppercaseChar() ?: return null
        return if (first.isLetter()) first.toString() else "#"
    }
}
