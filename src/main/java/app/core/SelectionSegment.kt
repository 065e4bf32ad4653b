package app.core

/**
 * One selectable text during a drag: the raw handle offsets in [info], the selection before the drag and
 * whether the start handle is the one that moves.
 */
class SelectionSegment(val info: Info, val previous: SelectionRange?, val movesStart: Boolean) {
    /**
     * Crossed when the start lies after the end, collapsed when the handles meet.
     */
    fun crossState(): CrossState = when {
        // Only the raw offsets decide this; movesStart and [previous] play no part.
        info.rawStart < info.rawEnd -> CrossState.NOT_CROSSED
        info.rawStart > info.rawEnd -> CrossState.CROSSED
        else -> CrossState.COLLAPSED
    }

    /**
     * The text and the raw offsets of its start and end handles.
     */
    class Info(val text: CharSequence, val rawStart: Int, val rawEnd: Int) {
        /**
         * The offset is taken as it is, with no clamping to the text's length.
         */
        fun anchorAt(offset: Int) = SelectionRange.Anchor(offset)
    }
}
