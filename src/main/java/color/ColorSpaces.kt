package color

import app.cache.Helpers

/**
 * The colour spaces colours are converted between: sRGB, with its D65 white and its transfer curves, and CIE
 * XYZ relative to the D50 reference white. Their ids are the platform's ColorSpace.Named ordinals.
 */
object ColorSpaces {
    /**
     * sRGB built from its xy primaries and the D65 white; components range over 0..1.
     */
    @JvmField
    val RGB = RgbColorSpace(
        "sRGB IEC61966-2.1",
        floatArrayOf(0.64f, 0.33f, 0.30f, 0.60f, 0.15f, 0.06f),
        Helpers.D65,
        TypedValueAdapter(0),
        FrameSetAdapter(0),
        0
    )

    /**
     * Id 14 is this space's ColorSpace.Named ordinal.
     */
    @JvmField
    val SECONDARY: ColorSpace = object : ColorSpace("Generic XYZ", ColorModel.XYZ, 14) {
        // XYZ is already linear, so components pass through unchanged both ways.
        override fun toLinear(rgb: FloatArray) = rgb

        override fun fromLinear(linear: FloatArray) = linear

        // Every component may range from -2 to 2.
        override fun getMinValue(component: Int) = -2f

        override fun getMaxValue(component: Int) = 2f
    }
}
