/*
 * Runs one message thread. It resolves the thread id from the intent, loads the messages,
 * participants and conversation on a background thread, and lays them out with date headers. The
 * reply box gathers text and attachments picked through other apps. Sending either schedules the
 * message for a chosen time or sends it now in the background and reloads the thread. The toolbar
 * menu calls the public methods here to block, archive, delete, mark or rename, and the
 * add-contacts row changes the participants and moves to the matching thread; threadId is the key
 * every load and update uses.
 */
package com.simplemobiletools.smsmessenger.activities

import activities.BaseActivity
import adapters.AttachmentsAdapter
import adapters.ItemsAdapter
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract.BlockedNumbers
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.text.format.DateFormat
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.async.CleanupRunnable
import app.async.DispatchRunnable
import app.async.ScheduleRunnable
import app.binding.ThreadBinding
import app.cache.SmsUtils
import app.cache.SmsUtils.sendMessage
import app.callbacks.ThreadMenuHandler
import app.models.ThreadItem
import app.vcard.VCARD_MIMETYPE
import app.vcard.writeContactVCard
import com.simplemobiletools.commons.models.PhoneNumber
import com.simplemobiletools.commons.models.SimpleContact
import com.simplemobiletools.smsmessenger.R
import com.simplemobiletools.smsmessenger.models.Attachment
import commons.ContextHelpers
import contacts.getAddresses
import extensions.beGone
import extensions.beVisible
import extensions.beVisibleIf
import extensions.hideKeyboard
import extensions.isVisible
import helpers.MessagesHelper
import helpers.ensureBackgroundThread
import models.Conversation
import receivers.ScheduledMessageReceiver
import java.util.Calendar

/** A conversation: its messages, the input to reply, and the menu of what can be done with the thread. */
class ThreadActivity : BaseActivity() {
    lateinit var binding: ThreadBinding
    /**
     * Holds 0 until onCreate resolves it, and applyParticipants may replace it with another
     * thread's id.
     */
    var threadId = 0L
    /**
     * Filled by loadMessages and grown by addParticipant. Both the addresses a reply goes to and
     * the numbers of a new thread come from this list.
     */
    var participants = ArrayList<SimpleContact>()
    var conversation: Conversation? = null
    /**
     * Sorted with ThreadItemComparator when loaded, and setupAdapter relies on that order when it
     * compares neighbouring dates.
     */
    var messages: List<ThreadItem.Message> = emptyList()
    /**
     * Drives the send button's text and icon, and becomes true once a time is picked.
     */
    var isScheduledMessage = false

    /** When the message being written is to go, in milliseconds. */
    var scheduledMessage: Long? = null
    /**
     * Read by refreshViews to show either archive or unarchive and restore.
     */
    private var isArchived = false
    /**
     * The same list object is handed to AttachmentsAdapter, so changes made here show once the
     * adapter is notified.
     */
    private val attachments = ArrayList<Attachment>()
    /**
     * The image entry the camera writes into. onActivityResult uses it instead of the result data
     * for TAKE_PHOTO.
     */
    private var capturedPhoto: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreadBindingProvider(this).invoke()
        setContentView(binding.rootView)
        val number = intent.getStringExtra(THREAD_NUMBER) ?: ""
        // A THREAD_ID above 0 in the intent is used as it is. A missing extra gives 0, so the
        // thread for the number is found or created instead.
        threadId = intent.getLongExtra(THREAD_ID, 0L).takeIf { it > 0 } ?: Telephony.Threads.getOrCreateThreadId(this, number)
        binding.threadToolbar.apply {
            // The number stands as the title until refreshViews sets the conversation's title.
            title = number
            inflateMenu(R.menu.menu_thread)
            setOnMenuItemClickListener(ThreadMenuHandler(this@ThreadActivity))
            setNavigationOnClickListener { finish() }
        }
        binding.threadMessagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The button shows while the list can still scroll down, that is while the end of the
            // list is not in view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                binding.scrollToBottomFab.beVisibleIf(recyclerView.canScrollVertically(1))
        })
        binding.scrollToBottomFab.setOnClickListener { scrollToBottom() }
        binding.confirmInsertedNumber.setOnClickListener { addParticipant() }
        binding.confirmManageContacts.setOnClickListener { applyParticipants() }
        setupInput()
        loadMessages()
    }

    private fun setupInput() = binding.messageHolder.apply {
        threadSendMessage.setOnClickListener { sendReply() }
        // The same button both opens and closes the picker.
        threadAddAttachment.setOnClickListener { attachmentPickerHolder.beVisibleIf(!attachmentPickerHolder.isVisible()) }
        discardScheduledMessage.setOnClickListener { ScheduleRunnable(this@ThreadActivity, 2).run() }
        // The callback shows the strip only while attachments holds any item.
        threadAttachmentsRecyclerview.adapter = AttachmentsAdapter(this@ThreadActivity, attachments) {
            threadAttachmentsRecyclerview.beVisibleIf(attachments.isNotEmpty())
        }
        attachmentPicker.apply {
            // The contact comes back as a URI, and onActivityResult turns it into a vCard
            // attachment.
            pickContact.setOnClickListener { pick(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT) }
            choosePhoto.setOnClickListener { pick(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_FILE) }
            chooseVideo.setOnClickListener { pick(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_FILE) }
            pickFile.setOnClickListener { pick(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE) }
            recordVideo.setOnClickListener { pick(Intent(MediaStore.ACTION_VIDEO_CAPTURE), PICK_FILE) }
            recordAudio.setOnClickListener { pick(Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), PICK_FILE) }
            takePhoto.setOnClickListener {
                // An empty image entry is made first so that the camera has a URI to write into.
                capturedPhoto = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                pick(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, capturedPhoto), TAKE_PHOTO)
            }
            scheduleMessage.setOnClickListener { pickScheduleTime() }
        }
        // Sets the button for the starting, unscheduled state.
        updateSendButtonDrawable()
    }

    /** Loads the thread off the main thread, then shows it. */
    private fun loadMessages() = ensureBackgroundThread {
        // All four values are read on the background thread before anything is shown.
        // DispatchRunnable is then posted to the UI thread with a callback.
        messages = MessagesHelper.getThreadMessages(this, threadId).sortedWith(ThreadItemComparator())
        participants = MessagesHelper.getThreadParticipants(this, threadId)
        conversation = MessagesHelper.getConversation(this, threadId)
        isArchived = MessagesHelper.isArchived(this, threadId)
        runOnUiThread(DispatchRunnable(3, this, {
            // An unread conversation is marked read off the main thread, and refreshMessages
            // follows the update.
            if (conversation?.read == false) ensureBackgroundThread {
                MessagesHelper.updateConversation(this, threadId, Telephony.Threads.READ, 1)
                MessagesHelper.refreshMessages()
            }
        }))
    }

    /** Shows the messages, each group of them under its date. */
    fun setupAdapter() {
        // Example: messages at 10:00, 10:30 and 12:00 get a date before the first and before
        // 12:00, since 90 minutes is more than DATE_GAP. The 30-minute step gets none, and a gap
        // of exactly one hour gets none either.
        val items = ArrayList<ThreadItem>()
        messages.forEachIndexed { index, message ->
            if (index == 0 || message.date - messages[index - 1].date > DATE_GAP) items.add(ThreadItem.DateTime(message.date))
            items.add(message)
        }
        // The adapter already on the list is reused when there is one; a new one is made and
        // attached only the first time.
        val adapter = binding.threadMessagesList.adapter as? ItemsAdapter ?: ItemsAdapter(this).also { binding.threadMessagesList.adapter = it }
        adapter.items = items
        CleanupRunnable(adapter, 3).run()
    }

    /** Shows the title, the input or the reply-disabled strip of a sender that takes no replies, and the menu items that apply. */
    fun refreshViews() {
        conversation?.let { binding.threadToolbar.title = it.title }
        // A single alphanumeric sender address makes the whole thread reply-disabled.
        val replyDisabled = participants.getAddresses().any { SmsUtils.isAlphanumeric(it) }
        binding.shortCodeHolder.root.beVisibleIf(replyDisabled)
        binding.messageHolder.rootView.beVisibleIf(!replyDisabled)
        // The one-contact menu items apply only to a thread with exactly one participant who can
        // be replied to.
        val single = participants.singleOrNull()?.takeIf { !replyDisabled }
        binding.threadToolbar.menu.apply {
            findItem(R.id.archive).isVisible = !isArchived
            findItem(R.id.unarchive).isVisible = isArchived
            findItem(R.id.restore).isVisible = isArchived
            findItem(R.id.rename_conversation).isVisible = conversation != null
            findItem(R.id.dial_number).isVisible = single != null
            findItem(R.id.add_number_to_contact).isVisible = single != null && single.name == single.phoneNumbers.first().normalizedNumber
        }
    }

    fun scrollToBottom() {
        // There is nothing to scroll when no adapter is set or it is empty. Otherwise the last
        // position is count - 1.
        val count = binding.threadMessagesList.adapter?.itemCount ?: 0
        if (count > 0) binding.threadMessagesList.scrollToPosition(count - 1)
    }

    private fun sendReply() {
        val text = binding.messageHolder.messageInput.text.toString()
        // Text alone or attachments alone are enough to send, but blank text with no attachments
        // sends nothing.
        if (text.isBlank() && attachments.isEmpty()) return
        val addresses = participants.getAddresses()
        // Copied, so later changes to attachments do not reach the message being sent or
        // scheduled.
        val files = ArrayList(attachments)
        val time = scheduledMessage
        // A picked time hands the message to ScheduledMessageReceiver. Without one, it is sent now
        // on the default SMS subscription, and the thread is then refreshed and reloaded.
        if (time != null) {
            ScheduledMessageReceiver.schedule(this, time, text, addresses, files)
        } else {
            ensureBackgroundThread {
                sendMessage(text, addresses, SubscriptionManager.getDefaultSmsSubscriptionId(), files, null)
                MessagesHelper.refreshMessages()
                loadMessages()
            }
        }
        ScheduleRunnable(this, 2).run()
    }

    fun clearCurrentMessage() {
        binding.messageHolder.messageInput.setText("")
        attachments.clear()
        binding.messageHolder.threadAttachmentsRecyclerview.apply {
            // The adapter shares attachments, so it must be told that the list is now empty.
            adapter?.notifyDataSetChanged()
            beGone()
        }
    }

    /** The send button says whether the message goes now or at its scheduled time. */
    fun updateSendButtonDrawable() = binding.messageHolder.threadSendMessage.apply {
        setText(if (isScheduledMessage) R.string.schedule_send else R.string.send)
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (isScheduledMessage) R.drawable.ic_schedule_send_vector else R.drawable.ic_send_vector, 0, 0)
    }

    private fun pickScheduleTime() {
        binding.messageHolder.attachmentPickerHolder.beGone()
        // now is kept so that the picked time can be compared with it.
        val now = Calendar.getInstance()
        TimePickerDialog(this, { _, hour, minute ->
            val time = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                // A time not after now moves to the next day. At 14:30:20, picking 09:15 gives
                // 09:15 tomorrow; picking 14:30 gives 14:30:00 today, which is not after now, so
                // it also goes to tomorrow.
                if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
            scheduledMessage = time
            isScheduledMessage = true
            // formatDate is given seconds, so the milliseconds are divided by 1000 and narrowed to
            // an Int.
            binding.messageHolder.scheduledMessageButton.text = SmsUtils.formatDate(this, (time / 1000).toInt(), false, false)
            binding.messageHolder.scheduledMessageHolder.beVisible()
            updateSendButtonDrawable()
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(this)).show()
    }

    /**
     * The picker closes before the other app opens. When no app handles the intent, a short toast
     * is shown instead.
     */
    private fun pick(intent: Intent, requestCode: Int) {
        binding.messageHolder.attachmentPickerHolder.beGone()
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            ContextHelpers.showToast(R.string.no_app_found, this, Toast.LENGTH_SHORT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // For TAKE_PHOTO the URI made before the camera started is used; for every other request
        // it is the data of the result.
        val uri = if (requestCode == TAKE_PHOTO) capturedPhoto else resultData?.data
        // A cancelled pick, or one that brings no URI, adds nothing.
        if (resultCode != RESULT_OK || uri == null) return
        when (requestCode) {
            PICK_CONTACT -> ensureBackgroundThread {
                // The contact is read and written out as a vCard off the main thread, and the
                // attachment is added back on it.
                val vCard = writeContactVCard(uri)
                runOnUiThread { addAttachment(Attachment(vCard, VCARD_MIMETYPE)) }
            }
            // A type the resolver cannot tell becomes application/octet-stream.
            PICK_FILE, TAKE_PHOTO -> addAttachment(Attachment(uri, contentResolver.getType(uri) ?: "application/octet-stream"))
        }
    }

    private fun addAttachment(attachment: Attachment) {
        attachments.add(attachment)
        binding.messageHolder.threadAttachmentsRecyclerview.apply {
            adapter?.notifyDataSetChanged()
            beVisible()
        }
    }

    /**
     * Each number is inserted into the system's blocked numbers list, off the main thread.
     */
    fun blockNumbers(numbers: List<String>) = ensureBackgroundThread {
        numbers.forEach { number ->
            contentResolver.insert(BlockedNumbers.CONTENT_URI, ContentValues().apply { put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number) })
        }
    }

    fun deleteConversation() = ensureBackgroundThread {
        // Deletes the whole thread, found by appending its id to the Threads URI.
        contentResolver.delete(Telephony.Threads.CONTENT_URI.buildUpon().appendPath(threadId.toString()).build(), null, null)
        runOnUiThread(CleanupRunnable(this, 2))
    }

    fun restoreConversation() = ensureBackgroundThread {
        MessagesHelper.updateConversation(this, threadId, Telephony.Threads.ARCHIVED, 0)
        runOnUiThread(CleanupRunnable(this, 2))
    }

    fun archiveConversation() {
        MessagesHelper.updateConversation(this, threadId, Telephony.Threads.ARCHIVED, 1)
        runOnUiThread(CleanupRunnable(this, 2))
    }

    /**
     * Unlike the other archive changes, this one keeps the screen open: it updates isArchived and
     * redraws the menu in place.
     */
    fun unarchiveConversation() {
        MessagesHelper.updateConversation(this, threadId, Telephony.Threads.ARCHIVED, 0)
        MessagesHelper.refreshMessages()
        isArchived = false
        runOnUiThread { refreshViews() }
    }

    fun markAsUnread() {
        MessagesHelper.updateConversation(this, threadId, Telephony.Threads.READ, 0)
        runOnUiThread(CleanupRunnable(this, 2))
    }

    fun renameConversation(title: String) {
        MessagesHelper.renameConversation(this, threadId, title)
        // The in-memory conversation gets the new title so that a later refreshViews keeps it; a
        // null conversation stays null.
        conversation = conversation?.copy(title = title)
        binding.threadToolbar.title = title
        MessagesHelper.refreshMessages()
    }

    /** Fills the add-contacts row with the participants, and empties its input for another number. */
    fun prepareAddContacts() {
        binding.addContactOrNumber.setText("")
        binding.selectedContactsHolder.removeAllViews()
        // The chips are rebuilt from scratch, one per participant and in order, so they always
        // match the list.
        participants.forEach { contact ->
            val chip = layoutInflater.inflate(R.layout.item_selected_contact, binding.selectedContactsHolder, false) as TextView
            chip.text = contact.name
            binding.selectedContactsHolder.addView(chip)
        }
    }

    private fun addParticipant() {
        val number = binding.addContactOrNumber.text.toString().trim()
        if (number.isEmpty()) return
        // The typed number joins the participants with the name looked up for it. The thread
        // itself changes only in applyParticipants.
        participants.add(SimpleContact(MessagesHelper.getNameFromNumber(this, number), "", listOf(PhoneNumber(number))))
        prepareAddContacts()
    }

    /** Moves to the thread of the participants as they now are. */
    private fun applyParticipants() {
        hideKeyboard()
        binding.threadAddContacts.beGone()
        // The set drops repeated addresses before the thread for exactly these numbers is found or
        // created.
        val numbers = participants.getAddresses().toSet()
        ensureBackgroundThread {
            // threadId changes before loadMessages, so the reload reads the new thread.
            threadId = Telephony.Threads.getOrCreateThreadId(this, numbers)
            loadMessages()
        }
    }

    companion object {
        const val THREAD_ID = "thread_id"
        const val THREAD_NUMBER = "thread_number"
        /**
         * The request codes onActivityResult tells apart. PICK_FILE covers photos, videos, files
         * and recordings alike.
         */
        private const val PICK_CONTACT = 1
        private const val PICK_FILE = 2
        private const val TAKE_PHOTO = 3

        /** Messages further apart than this get their own date. */
        private const val DATE_GAP = 60 * 60 * 1000L
    }
}
