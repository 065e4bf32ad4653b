package phone

import android.app.Activity
import android.content.Intent
import android.net.Uri
import extensions.launchActivityIntent

/** Opens the dialer with [phoneNumber]; [callback] runs after. */
fun Activity.dialNumber(phoneNumber: String, callback: (() -> Unit)?) {
    launchActivityIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    callback?.invoke()
}
