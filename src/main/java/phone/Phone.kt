/*
 * Opens the dialer with a number already filled in.
 */
package phone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.telecom.PhoneAccount
import extensions.launchActivityIntent

/** Opens the dialer with [phoneNumber]; [callback] runs after. */
fun Activity.dialNumber(phoneNumber: String, callback: (() -> Unit)?) {
    launchActivityIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts(PhoneAccount.SCHEME_TEL, phoneNumber, null)))
    // The callback runs right after the launch attempt, even when no dialer was found.
    callback?.invoke()
}
