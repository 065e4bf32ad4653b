/*
 * Builds and shows an alert dialog whose text field starts with the conversation's current title.
 * Confirming passes the edited, trimmed title on.
 */
package app.dialog

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.binding.TextInputBinding
import com.simplemobiletools.smsmessenger.R
import models.Conversation

/** Asks for a new title of [conversation], showing its current one; [callback] gets the new title unless it is empty. */
class RenameConversationDialog(activity: Activity, conversation: Conversation, callback: (String) -> Unit) {
    init {
        // The layout is inflated with a null parent, so its root gets no parent layout params; the
        // dialog's setView hosts it instead.
        val root = activity.layoutInflater.inflate(R.layout.dialog_rename_conversation, null) as RelativeLayout
        val binding = TextInputBinding(root, root.findViewById(R.id.rename_conversation_title))
        binding.input.setText(conversation.title)
        AlertDialog.Builder(activity)
            .setTitle(R.string.rename_conversation)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val title = binding.input.text.toString().trim()
                // The text is trimmed before the check, so a title of only spaces is dropped and
                // the callback is not called.
                if (title.isNotEmpty()) callback(title)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
