package extensions

import android.content.Context
import android.os.Environment

object StorageExtensions {
    /** The root of the storage that [path] is on: the internal storage, or a card's `/storage/<id>`. */
    @JvmStatic
    fun getStorageRoot(context: Context, path: String): String {
        val internal = Environment.getExternalStorageDirectory().absolutePath
        // Any other path keeps its first two segments: /storage/ABCD-1234/DCIM gives
        // /storage/ABCD-1234.
        return if (path.startsWith(internal)) internal else path.split('/').take(3).joinToString("/")
    }
}
