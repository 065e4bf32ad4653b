/*
 * Shows a two-button dialog with a scrollable message taken from a string or a resource id. Only
 * the positive button runs code.
 */
package app.dialogs

import android.app.Activity
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import app.databinding.ScrollViewBinding
import com.simplemobiletools.commons.views.MyTextView
import com.simplemobiletools.smsmessenger.R

/** Asks to confirm with [message], or the text [messageId] when it is empty; [callback] runs on the positive answer. */
class ConfirmDialog(
    activity: Activity,
    message: String,
    messageId: Int = 0,
    positiveActionResId: Int = R.string.yes,
    negative: Int = R.string.no,
    val callback: () -> Unit,
) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.scroll_view, null) as ScrollView
        val text = view.findViewById<MyTextView>(R.id.text_view)
        // When message is empty, messageId must name a string resource, because getString is
        // called with it.
        text.text = message.ifEmpty { activity.getString(messageId) }
        // The negative button gets a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setView(ScrollViewBinding(view, text).root)
            .setPositiveButton(positiveActionResId) { _, _ -> callback() }
            .setNegativeButton(negative, null)
            .show()
    }
}
