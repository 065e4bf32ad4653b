package com.google.gson.internal

import ezvcard.VCard

/** The vCard helpers that the app's code names by this class. */
object c {
    /** The name a vCard is shown by: its formatted name, else its structured name's parts, else "". */
    @JvmStatic
    fun h(card: VCard): String {
        card.formattedName?.value?.takeIf { it.isNotBlank() }?.let { return it }
        val name = card.structuredName ?: return ""
        return (name.prefixes + name.given + name.additionalNames + name.family + name.suffixes).filterNotNull().joinToString(" ")
    }
}
