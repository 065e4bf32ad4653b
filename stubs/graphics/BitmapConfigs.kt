// Stand-in for Compose graphics' internal mapping of image-bitmap configs to the platform's.
package graphics

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmStatic
    fun toBitmapConfig(format: Int): Bitmap.Config = when (format) {
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}
