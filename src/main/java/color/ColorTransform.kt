/*
 * Converts color components from one color space to another and returns them as a packed long that
 * also carries alpha. The base path reads two components from the target's packed long and a third
 * from convertThirdComponent, optionally scales all three by a white ratio, and passes them to
 * output.toColorLong. The intent-based constructor adapts spaces with the RGB model through
 * ColorSpaceUtils.adapt and computes a ratio only for intent 3. AdaptedTransform instead
 * precomputes one matrix between two RGB spaces and applies it between the source EOTF and the
 * destination OETF.
 */
package color

import whitepoint.ReferenceWhite

open class ColorTransform(
    val source: ColorSpace,
    val target: ColorSpace,
    val output: ColorSpace,
    val scale: FloatArray?,
) {
    
    /**
     * The source parameter here only feeds adaptWhite and whiteRatio; the stored source is the
     * given target, and that is the space later handed to toColorLong.
     */
    constructor(source: ColorSpace, target: ColorSpace, intent: Int) : this(
        target,
        adaptWhite(source),
        adaptWhite(target),
        whiteRatio(source, target, intent)
    )

    open fun convertToLong(r: Float, g: Float, b: Float, alpha: Float): Long {
        val xy = with(target) {
            toPackedXy(r, g, b)
        }
        // Unpacks the two floats in the order toPackedXy wrote them: upper 32 bits first, lower 32
        // bits second.
        var x = Float.fromBits((xy shr 32).toInt())
        var y = Float.fromBits((xy and 0xffffffffL).toInt())
        var z = target.convertThirdComponent(r, g, b)

        // A null scale, which whiteRatio returns for every intent except 3, leaves the three
        // components unchanged.
        if (scale != null) {
            x *= scale[0]
            y *= scale[1]
            z *= scale[2]
        }

        return output.toColorLong(
            x,
            y,
            z,
            alpha,
            source
        )
    }

    companion object {
        /**
         * These shared instances are built once, when the companion object is first initialised;
         * both ColorTransforms pass intent 0, so neither carries a scale.
         */
        val identity = IdentityTransform(ColorSpaces.RGB)
        
        val rgbToSecondary = ColorTransform(
            ColorSpaces.RGB,
            ColorSpaces.SECONDARY,
            0
        )

        val secondaryToRgb = ColorTransform(
            ColorSpaces.SECONDARY,
            ColorSpaces.RGB,
            0
        )

        private fun adaptWhite(source: ColorSpace): ColorSpace {
            // Only spaces whose model matches ColorModel.RGB are adapted; any other space is
            // returned as it is.
            return if (ColorModel.isSame(source.model, ColorModel.RGB)) {
                ColorSpaceUtils.adapt(source)
            } else {
                source
            }
        }

        // Intent 3 scales by the ratio of the white points when exactly one side is RGB.
        private fun whiteRatio(source: ColorSpace, target: ColorSpace, intent: Int): FloatArray? {
            // For example, if the white point gives XYZ (0.9, 1.0, 1.2) and ReferenceWhite.xyz is
            // (1.0, 1.0, 1.0), an RGB-model source yields the scale (0.9, 1.0, 1.2), while an
            // RGB-model target yields its inverse, about (1.11, 1.0, 0.83).
            if (intent == 3) {
                val srcXyz = ColorModel.isSame(source.model, ColorModel.RGB)
                val dstXyz = ColorModel.isSame(target.model, ColorModel.RGB)
                // When both sides or neither side has the RGB model, no scale is produced; the
                // cast assumes the RGB-model side is an RgbColorSpace and throws
                // ClassCastException otherwise.
                if (srcXyz != dstXyz) {
                    val rgb = (if (!srcXyz) target else source) as RgbColorSpace
                    var dstWhite = ReferenceWhite.xyz
                    val whitePoint = rgb.whitePoint
                    val srcWhite = if (srcXyz) whitePoint.toXyz() else dstWhite
                    if (dstXyz) {
                        dstWhite = whitePoint.toXyz()
                    }
                    return floatArrayOf(
                        srcWhite[0] / dstWhite[0],
                        srcWhite[1] / dstWhite[1],
                        srcWhite[2] / dstWhite[2]
                    )
                }
            }
            return null
        }
    }

    class AdaptedTransform(
        val source2: RgbColorSpace,
        val destination: RgbColorSpace,
        renderIntent: Int
    ) : ColorTransform(destination, source2, destination, null) {
        /**
         * Computed once at construction, so each convertToLong call costs only one matrix product
         * instead of rebuilding the adaptation.
         */
        val adaptationMatrix: FloatArray = run {
            val destWhitePoint = destination.whitePoint
            val srcWhitePoint = source2.whitePoint
            if (ColorSpaceUtils.sameWhitePoint(srcWhitePoint, destWhitePoint)) {
                // With matching white points no adaptation is needed, so the source transform
                // followed by the destination inverse transform forms the whole matrix.
                ColorSpaceUtils.multiply(destination.inverseTransform, source2.transform)
            } else {
                var destA = source2.transform
                var destB = destination.inverseTransform
                val sourceWhiteXyz = srcWhitePoint.toXyz()
                val aw = destination.whitePoint.toXyz()
                val reference = ReferenceWhite.point
                val d50 = ReferenceWhite.xyz
                val bradford = Adaptation.STANDARD.matrix
                // Bring both sides to the reference white before combining them.
                if (!ColorSpaceUtils.sameWhitePoint(srcWhitePoint, reference)) {
                    // The helper receives a fresh three-element copy of the reference XYZ, so
                    // whatever it does to that argument leaves the shared array untouched.
                    destA = ColorSpaceUtils.multiply(
                        ColorSpaceUtils.chromaticAdaptation(bradford, sourceWhiteXyz, d50.copyOf(3)),
                        destA
                    )
                }
                if (!ColorSpaceUtils.sameWhitePoint(destination.whitePoint, reference)) {
                    destB = ColorSpaceUtils.inverse(
                        ColorSpaceUtils.multiply(
                            ColorSpaceUtils.chromaticAdaptation(bradford, aw, d50.copyOf(3)),
                            destination.transform
                        )
                    )
                }
                ColorSpaceUtils.multiply(
                    destB,
                    if (renderIntent == 3) {
                        // For intent 3 the adapted source matrix is first scaled by the diagonal
                        // of source-white over destination-white XYZ; whites (0.95, 1.0, 1.09) and
                        // (0.96, 1.0, 0.82) give factors of about 0.99, 1.0 and 1.33.
                        ColorSpaceUtils.multiplyDiagonal(
                            floatArrayOf(
                                sourceWhiteXyz[0] / aw[0],
                                sourceWhiteXyz[1] / aw[1],
                                sourceWhiteXyz[2] / aw[2]
                            ),
                            destA
                        )
                    } else {
                        destA
                    }
                )
            }
        }

        override fun convertToLong(r: Float, g: Float, b: Float, alpha: Float): Long {
            // All three channels are decoded before any is transformed, because each output
            // channel of the matrix reads all three decoded inputs.
            val r0 = source2.eotf.evaluate(r.toDouble()).toFloat()
            val g0 = source2.eotf.evaluate(g.toDouble()).toFloat()
            val b0 = source2.eotf.evaluate(b.toDouble()).toFloat()

            val r1 = ColorSpaceUtils.transformX(adaptationMatrix, r0, g0, b0)
            val g1 = ColorSpaceUtils.transformY(adaptationMatrix, r0, g0, b0)
            val b1 = ColorSpaceUtils.transformZ(adaptationMatrix, r0, g0, b0)

            // The mixed channels are re-encoded with the destination OETF, not the source EOTF, so
            // the result is expressed in the destination's encoding.
            val r2 = destination.oetf.evaluate(r1.toDouble()).toFloat()
            val g2 = destination.oetf.evaluate(g1.toDouble()).toFloat()
            val b2 = destination.oetf.evaluate(b1.toDouble()).toFloat()
            
            return com.google.android.play.core.appupdate.d_2.b(r2, g2, b2, alpha, destination)
        }
    }
}
