package whitepoint

import app.cache.Helpers

/**
 * The reference white that colour conversions adapt to: D50, as a white point and as XYZ.
 */
object ReferenceWhite {
    @JvmField
    val point = Helpers.D50

    @JvmField
    val xyz = Helpers.D50_XYZ
}
