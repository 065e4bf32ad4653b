package extensions

import android.content.Context
import android.os.Environment
import com.simplemobiletools.smsmessenger.R

object ContextExtensions {
    /** [path] as the user knows it: its storage [root] is named "Internal storage" or "SD card". */
    @JvmStatic
    fun formatPath(context: Context, root: String, path: String): String {
        // For example, root /storage/ABCD-1234 with path /storage/ABCD-1234/DCIM gives "SD
        // card/DCIM".
        val storage = if (root == Environment.getExternalStorageDirectory().absolutePath) R.string.internal_storage else R.string.sd_card
        return context.getString(storage) + path.removePrefix(root)
    }
}
