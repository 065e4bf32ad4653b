// Stand-in for the expression library's (DivKit, outside code) evaluation failure.
package evaluable

object EvaluationErrors {
    @JvmStatic
    fun throwEvaluationFailed(cause: Throwable?, expression: String, reason: String): Nothing =
        throw IllegalStateException("Failed to evaluate [$expression]. $reason", cause)
}
