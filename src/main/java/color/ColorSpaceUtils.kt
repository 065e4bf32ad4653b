package color

import j1.WhitePoint
import whitepoint.ReferenceWhite
import kotlin.math.abs

/**
 * 3×3 matrix work for colour conversion. Matrices are stored column by column.
 */
object ColorSpaceUtils {
    /** An RGB space under another white than the reference white is adapted to it; others come back as they are. */
    fun adapt(space: ColorSpace): ColorSpace {
        // Returns the same instance when no adaptation is needed, including for spaces that are
        // not RGB.
        if (space !is RgbColorSpace || sameWhitePoint(space.whitePoint, ReferenceWhite.point)) return space
        // copyOf(3) passes only the first three values of the reference white.
        val adaptation = chromaticAdaptation(Adaptation.STANDARD.matrix, space.whitePoint.toXyz(), ReferenceWhite.xyz.copyOf(3))
        // The new space gets id -1, and its transform is the old one followed by the adaptation.
        return RgbColorSpace(space.name, ReferenceWhite.point, multiply(adaptation, space.transform), space.oetf, space.eotf, -1)
    }

    /**
     * Whites within 1e-3 in both x and y count as the same, so values that differ only by rounding
     * need no adaptation.
     */
    fun sameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean =
        a === b || (abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f)

    /**
     * Column-major lhs × rhs.
     */
    fun multiply(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val r = FloatArray(9)
        for (col in 0..2) for (row in 0..2) {
            // Entry (row, col) is lhs's row dotted with rhs's column; lhs[k * 3 + row] is row,
            // column k.
            r[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2]
        }
        return r
    }

    /** The matrix that takes XYZ under [srcWhite] to XYZ under [dstWhite], through the cone space of [matrix]. */
    fun chromaticAdaptation(matrix: FloatArray, srcWhite: FloatArray, dstWhite: FloatArray): FloatArray {
        // The copies are needed because apply overwrites its vector; without them the callers'
        // white points would change.
        val src = apply(matrix, srcWhite.copyOf())
        val dst = apply(matrix, dstWhite.copyOf())
        // A per-channel ratio of cone responses. A zero source response gives Infinity or NaN, not
        // an exception.
        val scale = floatArrayOf(dst[0] / src[0], dst[1] / src[1], dst[2] / src[2])
        // M⁻¹ × diag(scale) × M: into cone space, scale each channel, then back to XYZ.
        return multiply(inverse(matrix), multiplyDiagonal(scale, matrix))
    }

    /**
     * Cofactors over the determinant. A singular matrix divides by zero and yields Infinity or NaN
     * without throwing.
     */
    fun inverse(m: FloatArray): FloatArray {
        val a = m[4] * m[8] - m[5] * m[7]
        val b = m[5] * m[6] - m[3] * m[8]
        val c = m[3] * m[7] - m[4] * m[6]
        val det = m[0] * a + m[1] * b + m[2] * c
        return floatArrayOf(
            a / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
            b / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
            c / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det
        )
    }

    /** diag([lhs]) × [rhs]: each row of [rhs] scaled by its entry of [lhs]. */
    fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray): FloatArray =
        FloatArray(9) { lhs[it % 3] * rhs[it] }

    fun transformX(m: FloatArray, r: Float, g: Float, b: Float) = m[0] * r + m[3] * g + m[6] * b

    fun transformY(m: FloatArray, r: Float, g: Float, b: Float) = m[1] * r + m[4] * g + m[7] * b

    fun transformZ(m: FloatArray, r: Float, g: Float, b: Float) = m[2] * r + m[5] * g + m[8] * b

    /** Multiplies [v] by [m] in place. */
    fun apply(m: FloatArray, v: FloatArray): FloatArray {
        // All three components are read before any is written; each written one must not feed the
        // next.
        val (r, g, b) = v
        v[0] = transformX(m, r, g, b)
        v[1] = transformY(m, r, g, b)
        v[2] = transformZ(m, r, g, b)
        return v
    }

    /** Linear RGB to XYZ for the given xy [primaries] of red, green and blue, white mapping to [whitePoint]. */
    fun xyzMatrix(primaries: FloatArray, whitePoint: WhitePoint): FloatArray {
        // Column i is primary i as XYZ with Y = 1: (x/y, 1, (1 - x - y)/y). [primaries] holds x, y
        // for red, then green, then blue.
        val p = FloatArray(9) {
            val x = primaries[it / 3 * 2]
            val y = primaries[it / 3 * 2 + 1]
            when (it % 3) {
                0 -> x / y
                1 -> 1f
                else -> (1f - x - y) / y
            }
        }
        // Solves for the scales s that make p × s equal the white's XYZ, so that RGB (1, 1, 1)
        // maps to the white.
        val s = apply(inverse(p), whitePoint.toXyz())
        // Column it / 3 is multiplied by its scale, s[it / 3].
        return FloatArray(9) { p[it] * s[it / 3] }
    }
}
