// Stand-in for the ad-measurement SDK's HDMI audio receiver (device.HdmiAudioReceiver), outside code that can't be
// had: it keeps whether audio goes out over HDMI.
package device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HdmiAudioReceiver : BroadcastReceiver() {
    var plugged = false

    override fun onReceive(context: Context, intent: Intent) {
        plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1
    }
}
