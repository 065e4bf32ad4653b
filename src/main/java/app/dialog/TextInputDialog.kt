/*
 * Shows a dialog with one empty text field under the given title and hands the trimmed entry to
 * the callback when OK is pressed.
 */
package app.dialog

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.binding.TextInputBinding
import com.simplemobiletools.smsmessenger.R

/** Asks for a text under the title [titleId]; [callback] gets it, trimmed, unless it is empty. */
class TextInputDialog(activity: Activity, titleId: Int, callback: (String) -> Unit) {
    init {
        val root = activity.layoutInflater.inflate(R.layout.dialog_text_input, null) as RelativeLayout
        val binding = TextInputBinding(root, root.findViewById(R.id.text_input))
        AlertDialog.Builder(activity)
            .setTitle(titleId)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = binding.input.text.toString().trim()
                // Input of only whitespace trims to empty, so the callback is skipped. Cancel has
                // a null listener and only closes the dialog.
                if (text.isNotEmpty()) callback(text)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
