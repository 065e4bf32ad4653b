package handlers

import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity

/** A tap on a row of the new-conversation screen's contacts: starts a conversation with the contact. */
class ContactClickListener(val activity: NewConversationActivity) : (SimpleContact) -> Unit {
    /**
     * This does the same as the suggested contacts' listener: both end in contactPicked.
     */
    override fun invoke(contact: SimpleContact) = activity.contactPicked(contact)
}
