package extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

const val PERMISSION_READ_CONTACTS = 5

/** What the screens ask of the phone: a permission, named by its id here, and whether animations play. */
object UiUtils {
    @JvmStatic
    fun hasPermission(context: Context, permId: Int) =
        ContextCompat.checkSelfPermission(context, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isAnimationEnabled(context: Context) =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

    /**
     * Only PERMISSION_READ_CONTACTS has a name; any other id maps to an empty string.
     */
    fun getPermissionString(permId: Int) = when (permId) {
        PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
        else -> ""
    }
}
