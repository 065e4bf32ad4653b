/*
 * Drives ThreadActivity under Robolectric against the phone stores that Start registers, and
 * checks both what the screen shows and what lands in the SMS/MMS, contacts and blocked-number
 * providers. Before each test, setUp clears the purchased flag and seeds one contact and a
 * two-message thread. The open helper builds the screen for a number and waits for its background
 * loading, while rows, menu, dialog, confirm and thread read or drive the screen and the store.
 * Every action that starts background work is followed by Start.settle, because the assertions
 * read results that the app posts back to the main looper. Outgoing messages are checked through
 * the shadow of the SMS manager for subscription 1.
 */
package com.simplemobiletools.smsmessenger

import android.app.Activity
import android.app.AlarmManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.BlockedNumberContract.BlockedNumbers
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import adapters.ConversationsAdapter
import adapters.ItemsAdapter
import app.cache.SmsUtils.sendMessage
import app.common.getSmsManager
import app.callbacks.ThreadMenuHandler
import app.models.ThreadItem
import com.simplemobiletools.smsmessenger.activities.ConversationDetailsActivity
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.simplemobiletools.smsmessenger.activities.ThreadActivity
import com.simplemobiletools.smsmessenger.host.Start
import com.zipoapps.teldeza.TeldeZa
import helpers.MessagesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.PreferencesProvider

@RunWith(RobolectricTestRunner::class)
class ThreadActivityTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric has
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the SMS manager for subscription 1, which registerPhoneStores makes the
     * default SMS subscription. Being a getter, it is looked up only after setUp has run.
     */
    private val smsManager get() = shadowOf(getSmsManager(1))

    @Before
    fun setUp() {
        // Each test starts with the purchased flag false. theMenuActsOnTheThreadInTheStore relies
        // on this to see the premium toast before it sets the flag true.
        TeldeZa.a_2.a().purchased = false
        Start.registerPhoneStores()
        // The contact gives +15550002 the name Alice. With three items, the received message is
        // dated two minutes before now and the sent one a minute before, so they sort received
        // then sent.
        Start.addPhoneData(app, listOf("contact:Alice=+15550002", "sms:+15550002=Lunch tomorrow?", "sent:+15550002=Sure"))
    }

    private fun open(number: String): ThreadActivity {
        // The thread id comes from the registered message store, which creates the thread if the
        // number has none. The screen and the later store queries therefore agree on one id.
        val intent = Intent(app, ThreadActivity::class.java).putExtra("thread_id", Telephony.Threads.getOrCreateThreadId(app, number)).putExtra("thread_number", number)
        // setup takes the activity through create, start and resume. settle then waits until the
        // messages it loads in the background are posted to the list.
        return Robolectric.buildActivity(ThreadActivity::class.java, intent).setup().get().also { Start.settle() }
    }

    /**
     * Maps every adapter item to its message body, with each non-message item (the date headers)
     * written as "date". This lets order and grouping be compared as plain strings.
     */
    private fun rows(activity: ThreadActivity) =
        (activity.binding.threadMessagesList.adapter as ItemsAdapter).items.map { if (it is ThreadItem.Message) it.body else "date" }

    /**
     * Fires a toolbar menu item by id as a tap would, then settles so that dialogs, toasts and
     * store changes are in place before the caller asserts.
     */
    private fun menu(activity: ThreadActivity, id: Int) {
        activity.binding.threadToolbar.menu.performIdentifierAction(id, 0)
        Start.settle()
    }

    /**
     * Casts the latest dialog to the AndroidX AlertDialog, so it throws when the latest dialog is
     * of another kind or there is none.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun confirm() {
        // Presses the positive button of the latest dialog, whether it is an AndroidX or a
        // platform AlertDialog. A dialog of any other kind is left untouched.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        Start.settle()
    }

    /**
     * Reads one integer column of the thread row by id. It returns null when no row matches, as
     * after the thread is deleted.
     */
    private fun thread(id: Long, column: String) = app.contentResolver.query(Telephony.Threads.CONTENT_URI, arrayOf(column), "_id = ?", arrayOf(id.toString()), null)!!
        .use { if (it.moveToFirst()) it.getInt(0) else null }

    @Test
    fun aThreadShowsItsMessagesInOrderUnderTheirDateAndASenderWithNoRepliesGetsNoInput() {
        val activity = open("+15550002")
        // The date header comes first, then the messages oldest first. The toolbar shows the
        // contact's name rather than the number.
        assertEquals(listOf("date", "Lunch tomorrow?", "Sure"), rows(activity))
        assertEquals("Alice", activity.binding.threadToolbar.title)
        assertTrue(activity.binding.messageHolder.messageInput.isShown)
        assertFalse(activity.binding.shortCodeHolder.root.isShown)

        // A letters-only sender such as BANK shows the short-code holder and hides the whole
        // message input.
        Start.addPhoneData(app, listOf("sms:BANK=Your code is 1234"))
        val bank = open("BANK")
        assertTrue(bank.binding.shortCodeHolder.root.isShown)
        assertEquals(View.GONE, bank.binding.messageHolder.rootView.visibility)

        // A number with no messages opens an empty list, with the input focused for a first
        // message.
        val empty = open("+15550009")
        assertEquals(emptyList<String>(), rows(empty))
        assertTrue(empty.binding.messageHolder.messageInput.isFocused)
    }

    @Test
    fun aSentReplyLandsInTheStoreOnScreenAndAsTheListSnippet() {
        // The main screen is created before sending so that its conversation list can be checked
        // afterwards for the new snippet.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val activity = open("+15550002")
        activity.binding.messageHolder.messageInput.setText("Yes, at noon")
        activity.binding.messageHolder.threadSendMessage.performClick()
        Start.settle()
        // A short text goes out as a multipart SMS with a single part. It then appears as the last
        // row, the input is cleared, and it becomes the first conversation's snippet.
        assertEquals("+15550002", smsManager.lastSentMultipartTextMessageParams.destinationAddress)
        assertEquals(listOf("Yes, at noon"), smsManager.lastSentMultipartTextMessageParams.parts)
        assertEquals(listOf("date", "Lunch tomorrow?", "Sure", "Yes, at noon"), rows(activity))
        assertEquals("", activity.binding.messageHolder.messageInput.text.toString())
        assertEquals("Yes, at noon", (main.binding.threadsList.adapter as ConversationsAdapter).currentList.first().snippet)
    }

    @Test
    fun sendingGoesAsSmsOrMmsAsTheSettingsSayAndToastsItsErrors() {
        // With only a blank destination, the send toasts the empty-address error. With a blank
        // among real numbers, it instead toasts the generic error carrying code -3.
        app.sendMessage("Hi", listOf(""), 1, emptyList(), null)
        assertEquals(app.getString(R.string.empty_destination_address), ShadowToast.getTextOfLatestToast())
        app.sendMessage("Hi", listOf("", "+15550002"), 1, emptyList(), null)
        assertEquals(app.getString(R.string.unknown_error_occurred_sending_message, -3), ShadowToast.getTextOfLatestToast())

        // With delivery reports and group MMS both on, a single recipient still goes as SMS with
        // one delivery intent, and two recipients go as one MMS.
        PreferencesProvider.get(app).sharedPreferences.edit().putBoolean("enable_delivery_reports", true).putBoolean("send_group_message_mms", true).commit()
        app.sendMessage("Hi", listOf("+15550002"), 1, emptyList(), null)
        assertEquals(1, smsManager.lastSentMultipartTextMessageParams.deliveryIntents.size)
        // The stored sent row keeps STATUS_PENDING while its delivery report is awaited.
        app.contentResolver.query(Telephony.Sms.Sent.CONTENT_URI, arrayOf(Telephony.Sms.STATUS), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(Telephony.Sms.STATUS_PENDING, it.getInt(0))
        }

        app.sendMessage("Hi all", listOf("+15550002", "+15550003"), 1, emptyList(), null)
        // The MMS body is handed to the SMS manager as a content URI instead of as text.
        assertTrue(smsManager.lastSentMultimediaMessageParams.contentUri.toString().startsWith("content://"))
        val mms = app.contentResolver.query(Telephony.Mms.Sent.CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
        // Collects every address row of the sent MMS in order, calling moveToNext until it returns
        // false.
        val recipients = app.contentResolver.query(Uri.parse("content://mms/$mms/addr"), arrayOf("address"), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("+15550002", "+15550003"), recipients)
        // The thread for the set of both recipients holds exactly this one message, which shows
        // that the MMS was stored in the group thread.
        assertEquals("Hi all", MessagesHelper.getThreadMessages(app, Telephony.Threads.getOrCreateThreadId(app, recipients.toSet())).single().body)
    }

    @Test
    fun aPickedContactBecomesAVCardAttachmentAndGoesAsAnMms() {
        // Ann Lee is added after Alice from setUp, so she is contact 2 in the result URI below.
        Start.addPhoneData(app, listOf("contact:Ann Lee=+1 555 0100"))
        val activity = open("+15550002")
        activity.binding.messageHolder.attachmentPicker.pickContact.performClick()
        // The picker's request is captured and then answered with that contact's URI, as if the
        // user had chosen her.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.data)
        // The result is delivered against the same request intent, so the activity matches it to
        // its contact pick.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 2)))
        Start.settle()
        val attachments = activity.binding.messageHolder.threadAttachmentsRecyclerview
        assertTrue(attachments.isShown)
        assertEquals("Ann Lee", attachments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.vcard_title).text.toString())

        // Sending a vCard attachment goes as MMS and hides the attachment row. The message lands
        // at position 3, after the date and the two older messages, showing the vCard title.
        activity.binding.messageHolder.threadSendMessage.performClick()
        Start.settle()
        assertTrue(smsManager.lastSentMultimediaMessageParams != null)
        assertFalse(attachments.isShown)
        val bubble = activity.binding.threadMessagesList.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Ann Lee", bubble.findViewById<TextView>(R.id.vcard_title).text.toString())
    }

    @Test
    fun theMenuActsOnTheThreadInTheStore() {
        val activity = open("+15550002")
        val blocked = { app.contentResolver.query(BlockedNumbers.CONTENT_URI, arrayOf(BlockedNumbers.COLUMN_ORIGINAL_NUMBER), null, null, null)!!.use { it.count } }
        menu(activity, R.id.block_number)
        // Without the purchased flag, blocking only shows the premium toast and opens no dialog.
        assertEquals("Premium offering: thread-block-number", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        TeldeZa.a_2.a().purchased = true
        // With the flag set, a confirmation dialog names the number, and confirming adds exactly
        // one row to the blocked-number store.
        menu(activity, R.id.block_number)
        assertEquals("Are you sure you want to block +15550002?", dialog().findViewById<TextView>(R.id.text_view)!!.text.toString())
        confirm()
        assertEquals(1, blocked())

        // Renaming types into the dialog's field and confirms. The new title shows in the toolbar
        // and is kept in the stored conversation.
        menu(activity, R.id.rename_conversation)
        dialog().findViewById<TextView>(R.id.rename_conversation_title)!!.text = "Lunch crew"
        confirm()
        assertEquals("Lunch crew", activity.binding.threadToolbar.title)
        assertEquals("Lunch crew", MessagesHelper.getConversation(app, activity.threadId)!!.title)

        menu(activity, R.id.conversation_details)
        // Details is started with the thread id. The details screen is then built from that
        // captured intent to check that it reads the renamed title and the participant's name and
        // number.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(activity.threadId, details.getLongExtra("thread_id", 0))
        val detailsScreen = Robolectric.buildActivity(ConversationDetailsActivity::class.java, details).setup().get().also { Start.settle() }
        assertEquals("Lunch crew", detailsScreen.findViewById<TextView>(R.id.conversation_name).text.toString())
        assertEquals("Alice\n+15550002", (detailsScreen.findViewById<android.view.ViewGroup>(R.id.participants_holder).getChildAt(0) as TextView).text.toString())

        // Adding to contacts passes the number in the phone extra, and dialing passes it as the
        // data URI's scheme-specific part.
        menu(activity, R.id.add_number_to_contact)
        assertEquals("+15550002", shadowOf(activity).nextStartedActivity.getStringExtra("phone"))
        menu(activity, R.id.dial_number)
        assertEquals("+15550002", shadowOf(activity).nextStartedActivity.data!!.schemeSpecificPart)

        // Manage people toggles the add-contacts panel. The first press shows it with the one
        // current participant and focuses the entry, and the second press hides it.
        menu(activity, R.id.manage_people)
        assertTrue(activity.binding.threadAddContacts.isShown)
        assertEquals(1, activity.binding.selectedContactsHolder.childCount)
        assertTrue(activity.binding.addContactOrNumber.isFocused)
        menu(activity, R.id.manage_people)
        assertFalse(activity.binding.threadAddContacts.isShown)

        // Marking as unread sets the thread's read column to 0 and closes the screen.
        menu(activity, R.id.mark_as_unread)
        assertEquals(0, thread(activity.threadId, Telephony.Threads.READ))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun archivingRestoringAndDeletingChangeTheThreadInTheStore() {
        val archived = open("+15550002")
        val id = archived.threadId
        // Archiving sets the archived column to 1 and closes the screen.
        menu(archived, R.id.archive)
        assertEquals(1, thread(id, Telephony.Threads.ARCHIVED))
        assertTrue(archived.isFinishing)

        val unarchived = open("+15550002")
        // Reopening an archived thread shows unarchive in place of archive. Unarchiving sets the
        // column back to 0, keeps the screen open and brings back the archive item.
        assertTrue(unarchived.binding.threadToolbar.menu.findItem(R.id.unarchive).isVisible)
        menu(unarchived, R.id.unarchive)
        assertEquals(0, thread(id, Telephony.Threads.ARCHIVED))
        assertFalse(unarchived.isFinishing)
        assertTrue(unarchived.binding.threadToolbar.menu.findItem(R.id.archive).isVisible)

        // The thread is archived directly through MessagesHelper. Restoring, once confirmed, sets
        // the column back to 0.
        MessagesHelper.updateConversation(app, id, Telephony.Threads.ARCHIVED, 1)
        val restored = open("+15550002")
        menu(restored, R.id.restore)
        confirm()
        assertEquals(0, thread(id, Telephony.Threads.ARCHIVED))

        val deleted = open("+15550002")
        menu(deleted, R.id.delete)
        // Deleting asks with the whole-conversation text. Confirming removes the thread row, so
        // thread returns null, and closes the screen.
        assertEquals(deleted.getString(R.string.delete_whole_conversation_confirmation), dialog().findViewById<TextView>(R.id.text_view)!!.text.toString())
        confirm()
        assertNull(thread(id, Telephony.Threads._ID))
        assertTrue(deleted.isFinishing)
    }

    @Test
    fun theMenuConsumesEveryClickWhenTheThreadHasNoParticipants() {
        val activity = open("+15550002")
        val handler = ThreadMenuHandler(activity)
        val menu = activity.binding.threadToolbar.menu
        // While the thread has participants, an item id the handler doesn't know returns false.
        assertFalse(handler.onMenuItemClick(menu.add(0, 12345, 0, "other")))
        // With the participant list emptied, every click is consumed, whether the item is known or
        // not, and no dialog opens.
        activity.participants.clear()
        assertTrue(handler.onMenuItemClick(menu.findItem(R.id.delete)))
        assertTrue(handler.onMenuItemClick(menu.findItem(12345)))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aScheduledMessageIsDiscardedOrSentWhenItsAlarmRings() {
        val activity = open("+15550002")
        val input = activity.binding.messageHolder
        // The schedule button opens a dialog. Confirming it shows the scheduled-message holder and
        // relabels the send button as schedule send.
        input.attachmentPicker.scheduleMessage.performClick()
        confirm()
        assertTrue(input.scheduledMessageHolder.isShown)
        assertEquals(activity.getString(R.string.schedule_send), input.threadSendMessage.text.toString())
        input.messageInput.setText("Later")
        // Discarding drops the schedule, clears the typed text and restores the plain send label.
        input.discardScheduledMessage.performClick()
        assertFalse(input.scheduledMessageHolder.isShown)
        assertFalse(activity.isScheduledMessage)
        assertNull(activity.scheduledMessage)
        assertEquals("", input.messageInput.text.toString())
        assertEquals(activity.getString(R.string.send), input.threadSendMessage.text.toString())

        input.attachmentPicker.scheduleMessage.performClick()
        confirm()
        input.messageInput.setText("Later")
        // A scheduled send adds nothing to the thread yet. Firing the pending intent of the next
        // alarm sends it, and the store then lists it after the two seeded messages.
        input.threadSendMessage.performClick()
        Start.settle()
        assertEquals(listOf("date", "Lunch tomorrow?", "Sure"), rows(activity))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        alarm.operation!!.send()
        Start.settle()
        assertEquals(listOf("Lunch tomorrow?", "Sure", "Later"), MessagesHelper.getThreadMessages(app, activity.threadId).map { it.body })
    }
}
