package app.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The thread screen's input bar (`message_holder`): the text, the send button, attachments and the schedule. */
class ThreadInputBinding(
    val attachmentPicker: AttachmentPickerBinding,
    val attachmentPickerDivider: View,
    val attachmentPickerHolder: LinearLayout,
    val discardScheduledMessage: ImageView,
    val rootView: ConstraintLayout,
    val scheduledMessageButton: TextView,
    val scheduledMessageHolder: LinearLayout,
    val scheduledMessageIcon: ImageView,
    val threadAddAttachment: ImageView,
    val threadAttachmentsRecyclerview: RecyclerView,
    val threadCharacterCounter: TextView,
    val threadSelectSimCardIcon: ImageView,
    val threadSelectSimNumber: TextView,
    val threadSendMessage: TextView,
    val threadTypeMessage: EditText,
) : ViewBinding {
    /** The message text, under the name some callers use. */
    val messageInput get() = threadTypeMessage

    /**
     * messageInput and threadTypeMessage are the same EditText, so a listener set through either
     * lands on one view.
     */
    override fun getRoot(): View = rootView
}
