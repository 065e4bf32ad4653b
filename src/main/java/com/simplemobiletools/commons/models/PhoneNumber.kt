package com.simplemobiletools.commons.models

/** A contact's phone number, as the message store writes it. */
data class PhoneNumber(val normalizedNumber: String)
