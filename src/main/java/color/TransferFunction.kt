package color

/**
 * A colour space's transfer curve: [evaluate] maps one component between its encoded and its linear form.
 */
interface TransferFunction {
    /**
     * Works on doubles, so callers convert each float component.
     */
    fun evaluate(x: Double): Double
}
