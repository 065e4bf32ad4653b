/*
 * Wraps the new-conversation layout. inflate builds the view tree without a parent, and the
 * constructor resolves the toolbar, address field, suggestions, contacts list, fast scroller and
 * placeholders by id. Each field is found once, in the initializers, so the binding must only be
 * built on a root of this layout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.reddit.indicatorfastscroll.FastScrollerView
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.smsmessenger.R

/** The new-conversation screen's views (`activity_new_conversation`). */
class ActivityNewConversationBinding(private val rootView: View) : ViewBinding {
    /**
     * These initializers run in declaration order when the binding is built; a root lacking one of
     * these ids throws at that point, because each field is non-null.
     */
    val newConversationToolbar: MaterialToolbar = rootView.findViewById(R.id.new_conversation_toolbar)
    val newConversationAddress: EditText = rootView.findViewById(R.id.new_conversation_address)
    val newConversationConfirm: ImageView = rootView.findViewById(R.id.new_conversation_confirm)
    val suggestionsLabel: TextView = rootView.findViewById(R.id.suggestions_label)
    val suggestionsScrollview: HorizontalScrollView = rootView.findViewById(R.id.suggestions_scrollview)
    val suggestionsHolder: LinearLayout = rootView.findViewById(R.id.suggestions_holder)
    val contactsList: MyRecyclerView = rootView.findViewById(R.id.contacts_list)
    val contactsLetterFastscroller: FastScrollerView = rootView.findViewById(R.id.contacts_letter_fastscroller)
    val noContactsPlaceholder: TextView = rootView.findViewById(R.id.no_contacts_placeholder)
    val noContactsPlaceholder2: TextView = rootView.findViewById(R.id.no_contacts_placeholder_2)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityNewConversationBinding(inflater.inflate(R.layout.activity_new_conversation, null))
    }
}
