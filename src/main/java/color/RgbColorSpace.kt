package color

import j1.WhitePoint

/**
 * An RGB colour space: [eotf] decodes its components to linear light, [transform] takes linear RGB to XYZ
 * relative to [whitePoint]; [fromLinear] goes back through [inverseTransform] and [oetf].
 */
class RgbColorSpace(
    name: String,
    val whitePoint: WhitePoint,
    val transform: FloatArray,
    val oetf: TransferFunction,
    val eotf: TransferFunction,
    id: Int,
) : ColorSpace(name, ColorModel.RGB, id) {
    /**
     * Computed once at construction, so [fromLinear] can undo [transform].
     */
    val inverseTransform: FloatArray = ColorSpaceUtils.inverse(transform)

    /** [primaries] are the xy chromaticities of red, green and blue. */
    constructor(
        name: String,
        primaries: FloatArray,
        whitePoint: WhitePoint,
        oetf: TransferFunction,
        eotf: TransferFunction,
        id: Int,
    ) : this(name, whitePoint, ColorSpaceUtils.xyzMatrix(primaries, whitePoint), oetf, eotf, id)

    override fun getMinValue(component: Int) = 0f

    override fun getMaxValue(component: Int) = 1f

    override fun toLinear(rgb: FloatArray): FloatArray {
        // Decodes the caller's array in place. Only indices 0..2 go through the curve; any further
        // entries stay as they are.
        for (i in 0..2) rgb[i] = eotf.evaluate(rgb[i].toDouble()).toFloat()
        return ColorSpaceUtils.apply(transform, rgb)
    }

    override fun fromLinear(linear: FloatArray): FloatArray {
        // The inverse matrix runs first, then the curve: the reverse of toLinear's order.
        ColorSpaceUtils.apply(inverseTransform, linear)
        for (i in 0..2) linear[i] = oetf.evaluate(linear[i].toDouble()).toFloat()
        return linear
    }
}
