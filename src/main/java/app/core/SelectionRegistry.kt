package app.core

/**
 * The selections of the selectable texts on screen by their ids; null while none is tracked.
 */
class SelectionRegistry(private val ranges: Map<Long, SelectionRange>? = null) {
    /**
     * Returns the map as given, so null, meaning nothing tracked, stays distinct from an empty
     * map.
     */
    fun rangesById(): Map<Long, SelectionRange>? = ranges
}
