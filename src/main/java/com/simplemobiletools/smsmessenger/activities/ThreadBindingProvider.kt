/*
 * Inflates the thread screen layout and wraps its views in a ThreadBinding of typed references,
 * with nested bindings for the message input area, its attachment picker and the short-code
 * notice. Each nested binding is built inside a run block on its own sub-root, so the requireChild
 * lookups within it search only under that sub-root. A missing ID stops construction with a
 * NullPointerException. A view of an unexpected type fails with a ClassCastException from the
 * unchecked cast in requireChild or from the explicit root casts.
 */
package com.simplemobiletools.smsmessenger.activities

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.simplemobiletools.smsmessenger.R
import app.binding.AttachmentPickerBinding
import app.binding.ImageTextBinding
import app.binding.ThreadInputBinding
import app.binding.ThreadBinding
import app.views.ViewFinder

/**
 * Implements the function type () -> ThreadBinding, so an instance can be passed anywhere a
 * binding factory lambda is expected, and calling it runs invoke.
 */
class ThreadBindingProvider(
    private val activity: Activity
) : () -> ThreadBinding {

    /**
     * Every call inflates a new, separate view hierarchy, so callers should call it once per
     * screen. Passing a null parent with attachToRoot false returns the layout's own root view
     * unattached, which the caller must set as content.
     */
    override fun invoke(): ThreadBinding = activity.layoutInflater.inflate(R.layout.activity_thread, null, false).run {
        // Both rootView and threadCoordinator are the same inflated root. They are cast to
        // CoordinatorLayout, so changing the layout's root element type breaks this cast at
        // runtime.
        ThreadBinding(
            rootView = this as CoordinatorLayout,
            addContactOrNumber = requireChild(R.id.add_contact_or_number),
            confirmInsertedNumber = requireChild(R.id.confirm_inserted_number),
            confirmManageContacts = requireChild(R.id.confirm_manage_contacts),
            messageDividerOne = requireChild(R.id.message_divider_one),
            messageDividerTwo = requireChild(R.id.message_divider_two),
            threadInput = requireChild<View>(R.id.message_holder).run {
                // Here this is the message_holder view, so these IDs are looked up only under it,
                // and message_holder itself must be a ConstraintLayout for the rootView cast.
                ThreadInputBinding(
                    attachmentPicker = requireChild<View>(R.id.attachment_picker).run {
                        // The attachment picker is found under message_holder, and its own
                        // children are searched under the picker. The picker's root must be a
                        // ConstraintLayout.
                        AttachmentPickerBinding(
                            choosePhoto = requireChild(R.id.choose_photo),
                            choosePhotoIcon = requireChild(R.id.choose_photo_icon),
                            choosePhotoText = requireChild(R.id.choose_photo_text),
                            chooseVideo = requireChild(R.id.choose_video),
                            chooseVideoIcon = requireChild(R.id.choose_video_icon),
                            chooseVideoText = requireChild(R.id.choose_video_text),
                            pickContact = requireChild(R.id.pick_contact),
                            pickContactIcon = requireChild(R.id.pick_contact_icon),
                            pickContactText = requireChild(R.id.pick_contact_text),
                            pickFile = requireChild(R.id.pick_file),
                            pickFileIcon = requireChild(R.id.pick_file_icon),
                            pickFileText = requireChild(R.id.pick_file_text),
                            recordAudio = requireChild(R.id.record_audio),
                            recordAudioIcon = requireChild(R.id.record_audio_icon),
                            recordAudioText = requireChild(R.id.record_audio_text),
                            recordVideo = requireChild(R.id.record_video),
                            recordVideoIcon = requireChild(R.id.record_video_icon),
                            recordVideoText = requireChild(R.id.record_video_text),
                            scheduleMessage = requireChild(R.id.schedule_message),
                            scheduleMessageIcon = requireChild(R.id.schedule_message_icon),
                            scheduleMessageText = requireChild(R.id.schedule_message_text),
                            takePhoto = requireChild(R.id.take_photo),
                            takePhotoIcon = requireChild(R.id.take_photo_icon),
                            takePhotoText = requireChild(R.id.take_photo_text),
                            rootView = this as ConstraintLayout
                        )
                    },
                    attachmentPickerDivider = requireChild(R.id.attachment_picker_divider),
                    attachmentPickerHolder = requireChild(R.id.attachment_picker_holder),
                    discardScheduledMessage = requireChild(R.id.discard_scheduled_message),
                    rootView = this as ConstraintLayout,
                    scheduledMessageButton = requireChild(R.id.scheduled_message_button),
                    scheduledMessageHolder = requireChild(R.id.scheduled_message_holder),
                    scheduledMessageIcon = requireChild(R.id.scheduled_message_icon),
                    threadAddAttachment = requireChild(R.id.thread_add_attachment),
                    threadAttachmentsRecyclerview = requireChild(R.id.thread_attachments_recyclerview),
                    threadCharacterCounter = requireChild(R.id.thread_character_counter),
                    threadSelectSimCardIcon = requireChild(R.id.thread_select_sim_icon),
                    threadSelectSimNumber = requireChild(R.id.thread_select_sim_number),
                    threadSendMessage = requireChild(R.id.thread_send_message),
                    threadTypeMessage = requireChild(R.id.thread_type_message)
                )
            },
            scrollToBottomFab = requireChild(R.id.scroll_to_bottom_fab),
            selectedContactsHolder = requireChild(R.id.selected_contacts),
            shortCodeHolder = requireChild<View>(R.id.short_code_holder).run {
                // The arguments are positional: the RelativeLayout root first, then the
                // reply_disabled_info view, then reply_disabled_text, both looked up under
                // short_code_holder.
                ImageTextBinding(
                    this as RelativeLayout,
                    requireChild(R.id.reply_disabled_info),
                    requireChild(R.id.reply_disabled_text)
                )
            },
            threadAddContacts = requireChild(R.id.thread_add_contacts),
            threadCoordinator = this as CoordinatorLayout,
            threadHolder = requireChild(R.id.thread_holder),
            threadMessagesFastscroller = requireChild(R.id.thread_messages_fastscroller),
            threadMessagesList = requireChild(R.id.thread_messages_list),
            threadToolbar = requireChild(R.id.thread_toolbar)
        )
    }

    // Looks up a child view of this view and fails with the missing view's resource name
    private inline fun <reified T : View> View.requireChild(id: Int): T =
        (ViewFinder.findChildViewById(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))) as T
}
