/*
 * Ignores its argument and returns null for every input.
 */
package app.blockednumbers

object NullProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
