package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.smsmessenger.R

/**
 * Asks the user for a permission the app needs, explaining what [mode] asks; OK runs [callback].
 * The dialog shows itself when created.
 */
class PermissionDialog(activity: Activity, mode: Mode, callback: () -> Unit) {
    init {
        // The when covers the sealed Mode, so a new mode will not compile until it gets a message
        // here.
        val message = when (mode) {
            is Mode.FolderAccess -> activity.getString(R.string.grant_folder_access, mode.message)
        }
        // Cancel only closes; callback runs on OK alone.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    sealed class Mode {
        /** Access to a folder, named by [message]. */
        class FolderAccess(val message: String) : Mode()
    }
}
