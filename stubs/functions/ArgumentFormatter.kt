// Stand-in for the expression library's (DivKit, outside code) formatter of function arguments in messages.
package functions

object ArgumentFormatter : (Any) -> CharSequence {
    override fun invoke(argument: Any): CharSequence = if (argument is String) "'$argument'" else argument.toString()
}
