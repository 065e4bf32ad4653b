package callbacks

import android.content.Intent
import android.provider.ContactsContract
import com.simplemobiletools.smsmessenger.activities.VCardViewerActivity
import ezvcard.property.Email
import ezvcard.property.Telephone
import models.VCardWrapper

/** A tap on a contact in the vCard viewer: the phone's contacts app opens to add it, with its name, number and e-mail. */
class VCardItemCallback(private val activity: VCardViewerActivity) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Items other than a VCardWrapper throw ClassCastException.
        val contact = item as VCardWrapper
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            .putExtra(ContactsContract.Intents.Insert.NAME, contact.fullName)
        // Only the first phone number and the first e-mail go to the contacts app; any others are
        // left out.
        contact.properties.firstOrNull { it.property is Telephone }?.let { intent.putExtra(ContactsContract.Intents.Insert.PHONE, it.value) }
        contact.properties.firstOrNull { it.property is Email }?.let { intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it.value) }
        activity.startActivity(intent)
    }
}
