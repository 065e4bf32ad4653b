package app.core

/**
 * The steps that the selection adjusters share.
 */
object Adjustments {
    /**
     * Both handles go to the outer edges of the units around them, so whole units are selected; crossed
     * handles select backwards and take the other edges.
     */
    fun adjustToBoundary(segment: SelectionSegment, rule: (CharSequence, Int) -> IntRange): SelectionRange {
        // Worked example, "hello world" with raw offsets 2 and 8: the units are 0..4 and 6..10, so
        // the anchors are 0 and 11. With raw offsets 8 and 2 (crossed), the anchors are 11 and 0.
        val info = segment.info
        val crossed = segment.crossState() == CrossState.CROSSED
        // An empty unit between words is offset until offset, so first and last + 1 both give the
        // raw offset itself.
        val startUnit = rule(info.text, info.rawStart)
        val endUnit = rule(info.text, info.rawEnd)
        return SelectionRange(
            info.anchorAt(if (crossed) startUnit.last + 1 else startUnit.first),
            info.anchorAt(if (crossed) endUnit.first else endUnit.last + 1),
            crossed
        )
    }

    /**
     * The moving handle's anchor: by character within the word of its previous anchor or between words, and
     * at the far edge of a word that it enters.
     */
    fun updateAnchor(segment: SelectionSegment, info: SelectionSegment.Info, previous: SelectionRange.Anchor): SelectionRange.Anchor {
        val offset = if (segment.movesStart) info.rawStart else info.rawEnd
        val word = SelectionAdjuster.Defaults.BoundaryRule(info.text, offset)
        // A previous anchor at either edge of the word, last + 1 included, still counts as inside
        // it. Between words the handle moves by character.
        if (word.isEmpty() || previous.offset in word.first..word.last + 1) return info.anchorAt(offset)
        // The handle goes to the word's start when it is the start handle and not crossed, or the
        // end handle and crossed. Otherwise it goes to the word's end.
        val toWordStart = segment.movesStart != (segment.crossState() == CrossState.CROSSED)
        return info.anchorAt(if (toWordStart) word.first else word.last + 1)
    }

    /**
     * A collapsed selection takes one character: the moving handle steps away from the other, or the other
     * one does at the edge of the text.
     */
    fun refine(range: SelectionRange, segment: SelectionSegment): SelectionRange {
        val offset = range.start.offset
        val length = segment.info.text.length
        // An empty text comes back unchanged, since no character can be taken.
        if (offset != range.end.offset || length == 0) return range
        // The step is -1 when exactly one of movesStart and crossed holds.
        val step = if (segment.movesStart != range.crossed) -1 else 1
        val moved = if (offset + step in 0..length) offset + step else offset
        // Example: collapsed at 0 in "abcde", moving start, not crossed. The step is -1 and 0 - 1
        // is out of range, so the start stays at 0 and the end goes to 1.
        val other = if (moved == offset) offset - step else offset
        val start = if (segment.movesStart) moved else other
        val end = if (segment.movesStart) other else moved
        return SelectionRange(segment.info.anchorAt(start), segment.info.anchorAt(end), range.crossed)
    }
}
