package com.simplemobiletools.commons.models

/** A contact as the lists show it: its name, photo and phone numbers; a number that is no contact is named by itself. */
data class SimpleContact(val name: String, val photoUri: String, val phoneNumbers: List<PhoneNumber>)
