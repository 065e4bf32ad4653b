package app.blockednumbers

import kotlinx.collections.immutable.ImmutableList

/**
 * Content type of a list entry; always null.
 */
class NullKeyLambda(
    val items: ImmutableList<*>
) : (Int) -> Any? {
    /**
     * The lookup still throws for an index outside items, though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE")
        val unused = items[index]
        return null
    }
}
