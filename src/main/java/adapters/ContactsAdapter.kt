/*
 * Binds each SimpleContact in the mutable contacts list to a contact row, and forwards a tap to
 * itemClick with that row's contact. Rows are rebuilt from the list on each bind, so a replaced
 * contacts list shows only after the owner notifies the adapter.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemContactBinding
import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.R
import helpers.ContactImageLoader

/** The rows of the phone's contacts in [recyclerView], each with its photo, name and numbers; a tap hands the contact to [itemClick]. */
class ContactsAdapter(
    val activity: Activity,
    var contacts: ArrayList<SimpleContact>,
    val recyclerView: RecyclerView,
    val itemClick: (SimpleContact) -> Unit,
) : RecyclerView.Adapter<ContactsAdapter.ViewHolder>() {
    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemContactBinding.bind(activity.layoutInflater.inflate(R.layout.item_contact_with_number, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.apply {
            itemContactName.text = contact.name
            // All of a contact's numbers share one text, joined by the default separator: numbers
            // 111 and 222 show as "111, 222".
            itemContactNumber.text = contact.phoneNumbers.joinToString { it.normalizedNumber }
            // A new loader is made for each bind, and it gets the contact's name along with the
            // photo URI.
            ContactImageLoader(activity).loadContactImage(contact.photoUri, itemContactImage, contact.name)
            itemContactHolder.setOnClickListener { itemClick(contact) }
        }
    }

    class ViewHolder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root)
}
