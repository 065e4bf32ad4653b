/*
 * Keeps six ezvcard property classes, in a fixed order, as one list shared through a singleton
 * object.
 */
package vcardsupport

import ezvcard.property.Anniversary
import ezvcard.property.Birthday
import ezvcard.property.Email
import ezvcard.property.Note
import ezvcard.property.Organization
import ezvcard.property.Telephone

/** The vCard properties the vCard viewer lists. */
object SupportedProperties {
    val classes = listOf(Telephone::class.java, Email::class.java, Organization::class.java, Birthday::class.java, Anniversary::class.java, Note::class.java)
}
