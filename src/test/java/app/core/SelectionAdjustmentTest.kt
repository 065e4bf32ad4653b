/*
 * Pins the bounds that the selection resolvers compute over the text "send the message" from a raw
 * start and end, the previous range and which handle moves. Helpers build such a segment and an
 * expected range of two anchors and a crossed flag.
 */
package app.core

import app.core.SelectionRange.Anchor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SelectionAdjustmentTest {
    private fun segment(start: Int, end: Int, previous: SelectionRange? = null, movesStart: Boolean = false) =
        SelectionSegment(SelectionSegment.Info("send the message", start, end), previous, movesStart)

    private fun range(start: Int, end: Int, crossed: Boolean = false) = SelectionRange(Anchor(start), Anchor(end), crossed)

    @Test
    fun segmentResolverSnapsToWordsThenMovesTheDraggedHandle() {
        val resolver = SegmentResolver(0)
        // Offsets 1 and 6 widen to the edges of "send" and "the", 0 and 8.
        assertEquals(range(0, 8), resolver.computeBounds(segment(1, 6)))
        assertEquals(range(0, 11), resolver.computeBounds(segment(0, 11, range(0, 12))))
        assertEquals(range(0, 16), resolver.computeBounds(segment(0, 10, range(0, 3))))
        assertEquals(range(6, 8), resolver.computeBounds(segment(6, 8, range(5, 8), movesStart = true)))
        val previous = range(0, 11)
        // An unchanged result is the previous range object itself, not an equal copy.
        assertSame(previous, resolver.computeBounds(segment(0, 11, previous)))
    }

    @Test
    fun characterAndNoneModes() {
        assertEquals(range(3, 4), TaskDispatcher(0).computeBounds(segment(3, 3)))
        assertEquals(range(6, 2, crossed = true), TypedDispatcher(0).computeBounds(segment(6, 2)))
        assertEquals(true, containsKey(SelectionRegistry(mapOf(7L to range(0, 1))), 7))
        assertEquals(false, containsKey(null, 7))
    }
}
