// Stand-in for the ad-measurement SDK's screen metrics (device.WindowHolder), outside code that can't be had.
package device

import android.view.WindowManager

object WindowHolder {
    var density = 1f
    var windowManager: WindowManager? = null
}
