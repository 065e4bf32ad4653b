package app.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks to confirm with [message], or the text [messageId] when it is empty; [callback] runs on the positive answer. */
class ConfirmDialog(
    activity: Activity,
    message: String,
    messageId: Int,
    positive: Int,
    negative: Int,
    val callback: () -> Unit,
) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(message.ifEmpty { activity.getString(messageId) })
            .setPositiveButton(positive) { _, _ -> callback() }
            .setNegativeButton(negative, null)
            .show()
    }
}
