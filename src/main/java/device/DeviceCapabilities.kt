package device

import android.content.Context
import android.os.Build

object DeviceCapabilities {
    /** The system colour the phone's accent is taken from: its Material You accent where it has one. */
    fun systemColorId(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.R.color.system_accent1_500 else android.R.color.holo_blue_dark
}
