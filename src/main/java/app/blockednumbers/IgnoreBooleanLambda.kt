/*
 * Boolean callback that ignores the value it receives and does nothing.
 */
package app.blockednumbers

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
