package activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens. It keeps the access to a folder that the user grants through the
 * folder-access dialog (`extensions.SafDialogCallback` opens the system's folder picker).
 */
open class BaseActivity : AppCompatActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        val treeUri = resultData?.data
        // Only a folder picked through the OPEN_DOCUMENT_TREE request is kept. A cancelled pick,
        // or a result with no URI, grants nothing.
        if (requestCode == OPEN_DOCUMENT_TREE && resultCode == RESULT_OK && treeUri != null) {
            // Taking the persistable grant keeps read and write access to the folder after the
            // process ends, not just for this session.
            contentResolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    companion object {
        const val OPEN_DOCUMENT_TREE = 1000
    }
}
