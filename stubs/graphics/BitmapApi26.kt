// Stand-in for Compose graphics' internal API 26 bitmap factory: a platform bitmap in the platform's named
// colour space whose ordinal is the colour space's id.
package graphics

import android.graphics.Bitmap
import android.graphics.ColorSpace

object BitmapApi26 {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, format: Int, hasAlpha: Boolean, colorSpace: color.ColorSpace): Bitmap =
        Bitmap.createBitmap(
            null, width, height, BitmapConfigs.toBitmapConfig(format), hasAlpha,
            ColorSpace.get(ColorSpace.Named.values()[colorSpace.id])
        )
}
