// Stand-in for the precondition helper of the ad-measurement SDK (checks.Preconditions), outside code that can't
// be had.
package checks

object Preconditions {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) = requireNotNull(value) { message }
}
