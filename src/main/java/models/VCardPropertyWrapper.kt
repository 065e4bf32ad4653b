/*
 * Wraps one vCard property with the text and type label the contact viewer shows. Labels turns the
 * property's ezvcard types into the phone's own localized labels by mapping them to
 * ContactsContract type constants.
 */
package models

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import ezvcard.parameter.EmailType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Email
import ezvcard.property.Telephone
import ezvcard.property.VCardProperty

/** A field of a contact as the viewer lists it: its shown [value] and its [type] label. */
data class VCardPropertyWrapper(val value: String, val type: String, val property: VCardProperty) {
    object Labels {
        /** The label of a phone number or e-mail address by its first type (mobile, home, work, …), as the phone names it. */
        fun getLabel(context: Context, property: VCardProperty): String {
            val res = context.resources
            return when (property) {
                is Telephone -> {
                    // PREF only marks a preferred number, so it is skipped to find the real kind.
                    val type = property.types.firstOrNull { it != TelephoneType.PREF }
                    val kind = when (type) {
                        TelephoneType.CELL -> CommonDataKinds.Phone.TYPE_MOBILE
                        TelephoneType.HOME -> CommonDataKinds.Phone.TYPE_HOME
                        TelephoneType.WORK -> CommonDataKinds.Phone.TYPE_WORK
                        // A fax type maps to "other fax", not to a home or work fax.
                        TelephoneType.FAX -> CommonDataKinds.Phone.TYPE_OTHER_FAX
                        TelephoneType.PAGER -> CommonDataKinds.Phone.TYPE_PAGER
                        // A number with no type is labelled "Other".
                        null -> CommonDataKinds.Phone.TYPE_OTHER
                        else -> CommonDataKinds.Phone.TYPE_CUSTOM
                    }
                    // For TYPE_CUSTOM the type's own value is used as the label, so an unmapped
                    // type such as TEXT shows its value.
                    CommonDataKinds.Phone.getTypeLabel(res, kind, type?.value).toString()
                }
                is Email -> {
                    // PREF and INTERNET are skipped, since they describe preference and address
                    // format rather than where the address belongs.
                    val type = property.types.firstOrNull { it != EmailType.PREF && it != EmailType.INTERNET }
                    val kind = when (type) {
                        EmailType.HOME -> CommonDataKinds.Email.TYPE_HOME
                        EmailType.WORK -> CommonDataKinds.Email.TYPE_WORK
                        // An address with no remaining type is labelled "Other".
                        null -> CommonDataKinds.Email.TYPE_OTHER
                        else -> CommonDataKinds.Email.TYPE_CUSTOM
                    }
                    CommonDataKinds.Email.getTypeLabel(res, kind, type?.value).toString()
                }
                else -> ""
            }
        }
    }
}
