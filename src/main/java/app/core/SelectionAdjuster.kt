package app.core

/**
 * Turns the raw handle offsets of a segment into the selection that a selection mode wants.
 */
interface SelectionAdjuster {
    fun computeBounds(segment: SelectionSegment): SelectionRange

    /**
     * BoundaryRule clamps the offset into 0..length first, so out-of-range offsets never throw.
     * Words are runs of letters and digits only: in "ab-cd" offset 4 gives 3 until 5.
     */
    object Defaults {
        /**
         * The word around an offset, as the range from its first character to the one after its last; between
         * words it is empty at the offset.
         */
        val BoundaryRule: (CharSequence, Int) -> IntRange = { text, offset ->
            var start = offset.coerceIn(0, text.length)
            var end = start
            while (start > 0 && text[start - 1].isLetterOrDigit()) start--
            while (end < text.length && text[end].isLetterOrDigit()) end++
            start until end
        }
    }
}
