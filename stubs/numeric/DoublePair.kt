// Stand-in for Compose animation's internal complex number (real and imaginary parts).
package numeric

data class DoublePair(val real: Double, val imaginary: Double)
