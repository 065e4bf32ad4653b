// Stand-in for the premium library's permission helpers (ei.d_2): b tells whether to show the rationale for any of
// the permissions.
package ei

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

object d_2 {
    @JvmStatic
    fun b(context: Context, permissions: Array<String>) =
        context is Activity && permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) }
}
