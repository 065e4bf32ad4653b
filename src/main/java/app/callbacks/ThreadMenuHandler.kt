/*
 * Adapts one target object to several callbacks by casting it per method, and mainly dispatches
 * the ThreadActivity toolbar menu. Blocking, deleting and restoring wait for a ConfirmationDialog,
 * blocking also needs premium access, and archive, unarchive and mark-as-unread are handed to
 * ensureBackgroundThread. The other methods open the terms link from a preference click, cancel
 * and dismiss the biometric prompt on a cancel signal, run a delete callback for one result code
 * and read an int through ValueHolder.valueOf.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.Preference
import app.dialog.RenameConversationDialog
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.activities.ConversationDetailsActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import config.ConfigKeys
import contacts.getAddresses
import dialogs.ConfirmationDialog
import extensions.beGone
import extensions.beVisible
import extensions.hideKeyboard
import extensions.isVisible
import extensions.launchActivityIntent
import extensions.showKeyboard
import helpers.ensureBackgroundThread
import links.LinkOpener
import phone.dialNumber
import premium.hasPremiumAccess
import premium.showPremiumOffering
import support.ValueHolder
import support.ValueReader

class ThreadMenuHandler(val target: Any) :
    Observer<Any?>,
    Toolbar.OnMenuItemClickListener,
    ValueReader.Source,
    Preference.OnPreferenceClickListener,
    ActivityResultCallback<Any?> {

    override fun readValue(): Int = ValueHolder.valueOf(target as ValueHolder)

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Same flow as the privacy click in MultiActionListener but with the terms key; the click
        // is consumed even when the context is not an Activity.
        val context = target as Context
        com.zipoapps.teldeza.d_2.a()
        val activity = context as? Activity
        if (activity != null) {
            LinkOpener.open(
                activity,
                com.zipoapps.teldeza.TeldeZa.a_2.a().i.i(ConfigKeys.TERMS_URL)
            )
        }
        return true
    }

    override fun onChanged(value: Any?) {
        val fragment = target as BiometricPromptFragment
        // A false value is ignored.
        val cancelPending = value as Boolean
        if (cancelPending) {
            // Authentication is cancelled with reason 1 before the prompt is dismissed.
            fragment.cancelAuthentication(1)
            fragment.dismiss()
            val viewModel = fragment.viewModel
            // The LiveData is created on demand, then reset to false so the cancel is handled
            // once.
            if (viewModel.dialogCancelPending == null) {
                viewModel.dialogCancelPending = MutableLiveData()
            }
            BiometricPromptViewModel.updateValue(viewModel.dialogCancelPending, false)
        }
    }

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val doOnDelete = target as () -> Unit
        // Only this result code triggers the delete callback
        if (result as Int == 1347566) {
            doOnDelete()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as ThreadActivity
        // Only an unrecognised item id sets this to false, letting the toolbar pass that item on.
        var handled = true
        // With no participants no action runs, and every item, known or not, is reported as
        // handled.
        if (!activity.participants.isEmpty()) {
            when (item.itemId) {
                R.id.block_number -> {
                    if (activity.hasPremiumAccess()) {
                        val numbers = activity.participants.getAddresses()
                        // Numbers are joined with ", ", so two participants give "a, b" for the
                        // template's placeholder.
                        val joined = TextUtils.join(", ", numbers)
                        val template = activity.resources.getString(R.string.block_confirmation)
                        val message = String.format(template, joined)
                        // The block runs only after the user confirms.
                        ConfirmationDialog(activity, message) { activity.blockNumbers(numbers) }
                    } else {
                        // Without premium access the premium offering is shown, tagged with the
                        // block-number source.
                        activity.showPremiumOffering("thread-block-number")
                    }
                }

                R.id.delete -> {
                    val message = activity.getString(R.string.delete_whole_conversation_confirmation)
                    // Delete and restore likewise act only after confirmation.
                    ConfirmationDialog(activity, message) { activity.deleteConversation() }
                }

                R.id.restore -> {
                    val message = activity.getString(R.string.restore_confirmation)
                    ConfirmationDialog(activity, message) { activity.restoreConversation() }
                }

                // Archiving is handed to ensureBackgroundThread instead of running inline.
                R.id.archive -> ensureBackgroundThread { activity.archiveConversation() }

                R.id.unarchive -> ensureBackgroundThread { activity.unarchiveConversation() }

                R.id.rename_conversation -> {
                    val conversation = activity.conversation!!
                    // The dialog returns the new title to renameConversation.
                    RenameConversationDialog(activity, conversation) { title -> activity.renameConversation(title) }
                }

                R.id.conversation_details -> {
                    val intent = Intent(activity, ConversationDetailsActivity::class.java)
                    // The details screen receives the thread id under the "thread_id" extra.
                    intent.putExtra("thread_id", activity.threadId)
                    activity.startActivity(intent)
                }

                R.id.add_number_to_contact -> {
                    // Only the first participant's first phone number is used; if either is
                    // missing, nothing is launched.
                    val contact = activity.participants.firstOrNull()
                    val number = contact?.phoneNumbers?.firstOrNull()?.normalizedNumber
                    if (number != null) {
                        val intent = Intent()
                        // INSERT_OR_EDIT lets the contacts app add the number to a new or existing
                        // contact, with the phone field prefilled.
                        intent.action = Intent.ACTION_INSERT_OR_EDIT
                        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
                        activity.launchActivityIntent(intent)
                    }
                }

                // Dials the first phone number of the first participant.
                R.id.dial_number -> activity.dialNumber(
                    activity.participants.first().phoneNumbers.first().normalizedNumber,
                    null
                )

                R.id.manage_people -> {
                    val addContacts = activity.binding.threadAddContacts
                    // The add-contacts panel toggles: when visible it is hidden along with the
                    // keyboard, otherwise it is prepared, shown and given focus.
                    if (addContacts.isVisible()) {
                        activity.hideKeyboard()
                        activity.binding.threadAddContacts.beGone()
                    } else {
                        // prepareAddContacts runs before the panel is shown so it is ready when it
                        // appears.
                        activity.prepareAddContacts()
                        activity.binding.threadAddContacts.beVisible()
                        activity.binding.addContactOrNumber.requestFocus()
                        val input = activity.binding.addContactOrNumber
                        // The keyboard opens on the number input so the user can type at once.
                        activity.showKeyboard(input)
                    }
                }

                // Marking as unread is handed to ensureBackgroundThread as well.
                R.id.mark_as_unread -> ensureBackgroundThread { activity.markAsUnread() }

                else -> handled = false
            }
        }
        return handled
    }
}
