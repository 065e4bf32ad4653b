package color

/**
 * Cone-response matrices for chromatic adaptation; STANDARD is the Bradford transform.
 */
enum class Adaptation(val matrix: FloatArray) {
    /**
     * The values are column by column, like ColorSpaceUtils' matrices: the first three form the
     * first column.
     */
    STANDARD(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f))
}
