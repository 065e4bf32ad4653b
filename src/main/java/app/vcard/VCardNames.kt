package app.vcard

import ezvcard.VCard

/** The names vCards are shown by. */
object VCardNames {
    /** The name a vCard is shown by: its formatted name, else its structured name's parts, else "". */
    @JvmStatic
    fun displayName(card: VCard): String {
        // A blank formatted name is passed over in favour of the structured name.
        card.formattedName?.value?.takeIf { it.isNotBlank() }?.let { return it }
        val name = card.structuredName ?: return ""
        // Null parts are dropped: given "Ann" and family "Lee" give "Ann Lee". A list part with
        // several values adds all of them.
        return (name.prefixes + name.given + name.additionalNames + name.family + name.suffixes).filterNotNull().joinToString(" ")
    }
}
