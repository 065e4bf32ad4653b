// Stand-in for the Compose runtime's internal check (runtime.Preconditions).
package runtime

object Preconditions {
    @JvmStatic
    fun check(value: Boolean) = check(value) { "Check failed" }
}
