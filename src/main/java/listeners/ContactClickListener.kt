package listeners

import android.view.View
import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity

/** A tap on a suggested contact ([kind] 1) of the new-conversation screen: starts a conversation with the contact. */
class ContactClickListener(val kind: Int, val activity: NewConversationActivity, val contact: SimpleContact) : View.OnClickListener {
    /**
     * kind is never read: any tap picks this contact.
     */
    override fun onClick(view: View) = activity.contactPicked(contact)
}
