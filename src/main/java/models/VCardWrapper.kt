package models

import ezvcard.VCard

/** One contact of a vCard file as the viewer lists it: its name and its shown fields. */
data class VCardWrapper(val vCard: VCard, val fullName: String, val properties: List<VCardPropertyWrapper>)
