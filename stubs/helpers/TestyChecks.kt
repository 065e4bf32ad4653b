// Stand-ins for the premium library's helpers of its Testy check (helpers.*): a package's info, a hash of a text,
// and whether the test mode is on.
package helpers

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.math.BigInteger
import java.security.MessageDigest

fun ContextWrapper.getPackageInfoOrNull(packageName: String, flags: Int): PackageInfo? =
    try {
        packageManager.getPackageInfo(packageName, flags)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

/** The SHA-1 of [value] in hex, without leading zeros. */
fun calculateHash(value: String): String =
    BigInteger(1, MessageDigest.getInstance("SHA-1").digest(value.toByteArray())).toString(16)

/** Whether the app runs in test mode: a debuggable build. */
fun isTestModeEnabled(context: ContextWrapper) = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
