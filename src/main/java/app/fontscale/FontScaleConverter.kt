/*
 * Converts font sizes between sp and dp using a table of paired points and straight-line
 * interpolation between them. The two arrays are parallel: entry i of fromSpValues matches entry i
 * of toDpValues, and the constructor checks that they are the same length and not empty. Both
 * directions call the shared Interpolator, with the two arrays swapped for the reverse direction.
 * The interpolator works on the magnitude of the input and reapplies its sign, so negative sizes
 * mirror positive ones. The equals and hashCode methods compare array contents rather than array
 * identity.
 */
package app.fontscale

import app.cache.lerpClamped
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
        val fromSpValues: FloatArray,
        val toDpValues: FloatArray
) : Converter {

    /**
     * Rejects unequal or empty arrays with IllegalArgumentException, because every lookup below
     * indexes both arrays by the same position and reads element 0 or the last element.
     */
    init {
        require(
                (fromSpValues.size == toDpValues.size) && !(fromSpValues.isEmpty())
        ) { "Array lengths must match and be nonzero" }
    }

    override fun dpToSp(dp: Float): Float {
        // Uses the same table in reverse, so this stays consistent with spToDp only while
        // toDpValues is sorted ascending, as binarySearch requires.
        return Interpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun spToDp(sp: Float): Float {
        return Interpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Built from the content hashes so that two converters that are equal under equals also
        // get the same hash.
        return ((fromSpValues.contentHashCode()) * 31) + (toDpValues.contentHashCode())
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues="
                + fromSpValues.contentToString()
                + ", toDpValues="
                + toDpValues.contentToString()
                + "}")
    }

    object Interpolator {
        /**
         * Returns linearly interpolated Y-component corresponding to the `x` argument.
         *
         * Uses the left and the rightmost Y-components as the guides in cases when `x` is outside the
         * range of `xs` array.
         */
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val absX = abs(x)
            val signX = sign(x)
            // binarySearch expects xs sorted ascending, and a miss returns -(insertionPoint) - 1.
            val index = xs.binarySearch(absX)
            return signX * when {
                // An exact match returns the paired value with the input's sign, so with xs [8,
                // 10] and ys [8, 12], x = -10 gives -12.
                index >= 0 -> ys[index]
                -(index + 1) - 1 >= xs.size - 1 -> {
                    // Above the last point the result scales by that point's ratio, and the inner
                    // return skips the signX multiplication because x still carries its sign. With
                    // a last point of (100, 200) and x = -150, the result is 200 / 100 * -150 =
                    // -300.
                    val x2: Float = xs[xs.size - 1]
                    val y2: Float = ys[xs.size - 1]
                    return if (x2 == 0f) 0f else y2 / x2 * x
                }
                else -> {
                    val leftNeighbourIndex = -(index + 1) - 1
                    val x1: Float
                    val y1: Float
                    val x2: Float
                    val y2: Float
                    when (leftNeighbourIndex) {
                        -1 -> {
                            // Below the first point, the origin serves as the left end of the
                            // segment.
                            x1 = 0f
                            y1 = 0f
                            x2 = xs[0]
                            y2 = ys[0]
                        }
                        else -> {
                            x1 = xs[leftNeighbourIndex]
                            x2 = xs[leftNeighbourIndex + 1]
                            y1 = ys[leftNeighbourIndex]
                            y2 = ys[leftNeighbourIndex + 1]
                        }
                    }
                    lerpClamped(y1, y2, x1, x2, absX)
                }
            }
        }
    }
}
