package color

/**
 * The colour models of [ColorSpace.model]: the number of components in the upper 32 bits, the model's own
 * number in the lower 32 bits.
 */
object ColorModel {
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L

    /**
     * Plain equality, so both the component count and the model's number must match.
     */
    fun isSame(a: Long, b: Long): Boolean = a == b

    fun describe(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        else -> "Unknown"
    }
}
