package extensions

import activities.BaseActivity
import android.content.Intent
import android.os.Environment
import android.provider.DocumentsContract

/**
 * Opens the system's folder picker at [path], for the user to grant the app access to it; the
 * activity keeps the access it gets back.
 */
class SafDialogCallback(private val activity: BaseActivity, private val path: String) : () -> Unit {
    override fun invoke() {
        val root = StorageExtensions.getStorageRoot(activity, path)
        // The internal storage is the "primary" volume; a card's volume is the last segment of its
        // root, e.g. ABCD-1234.
        val volume = if (root == Environment.getExternalStorageDirectory().absolutePath) "primary" else root.substringAfterLast('/')
        // The document id is the volume, a colon and the relative path without end slashes, e.g.
        // primary:DCIM/Camera.
        val folder = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, "$volume:${path.removePrefix(root).trim('/')}")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(DocumentsContract.EXTRA_INITIAL_URI, folder)
        activity.startActivityForResult(intent, BaseActivity.OPEN_DOCUMENT_TREE)
    }

    companion object {
        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    }
}
