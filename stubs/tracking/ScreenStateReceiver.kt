// Stand-in for the ad-measurement SDK's screen on/off receiver (tracking.ScreenStateReceiver), outside code that
// can't be had: it keeps whether the screen is on.
package tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenStateReceiver : BroadcastReceiver() {
    var screenOn = true

    override fun onReceive(context: Context, intent: Intent) {
        screenOn = intent.action != Intent.ACTION_SCREEN_OFF
    }
}
