/*
 * Implements several callback interfaces in one class, and the kind fixed at construction picks
 * the branch in isValidValue. computeBounds either derives a selection range from scratch or moves
 * one anchor of the segment's previous range. The remaining overrides cast and forward their
 * arguments, build from a bundle, or return constants.
 */
package app.core

import android.os.Bundle
import com.yandex.mobile.ads.impl.b91
import com.yandex.mobile.ads.impl.ri_2
import status.StatusSource
import toggles.Toggle
import text.input.ListValidator
import text.input.ValueValidator

// One instance per callback; kind picks the behaviour of the shared methods.
class SegmentResolver(@JvmField val kind: Int) : SelectionAdjuster, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.g.e.g_2.a_2, StatusSource.Listener, Toggle, ValueValidator<Any?>, ListValidator<Any?>, ri_2.a_2<ri_2> {
    /**
     * With no previous range, the bounds come only from boundary adjustment under the default
     * rule. Otherwise the previous range is returned unchanged unless the moved anchor really
     * changed.
     */
    override fun computeBounds(segment: SelectionSegment): SelectionRange {
        var interval = segment.previous
        if (interval == null) interval = Adjustments.adjustToBoundary(segment, SelectionAdjuster.Defaults.BoundaryRule)
        else {
            val mark = segment.info
            val horizontal = segment.movesStart
            var other = interval.start
            var end = interval.end
            val read: SelectionRange.Anchor
            val write: SelectionRange.Anchor
            // Only the anchor being moved is recomputed; the opposite one is kept.
            if (horizontal) {
                read = Adjustments.updateAnchor(segment, mark, other)
                write = read
            } else {
                read = Adjustments.updateAnchor(segment, mark, end)
                write = other
                other = end
                end = read
            }
            // Crossing is set when the segment reports CROSSED, or when it reports COLLAPSED and
            // start lies past end: a start at offset 6 with a new end at offset 4 gives true.
            if (read != other){
                val crossing = segment.crossState() == CrossState.CROSSED || (segment.crossState() == CrossState.COLLAPSED && write.offset > end.offset)
                interval = Adjustments.refine(SelectionRange(write, end, crossing), segment)
            }
        }
        return interval
    }

    override fun accept(t: Any?) {
        (t as com.applovin.exoplayer2.d.g_2.a_2).a()
    }

    /**
     * Keeps no state, so isActive reports false whatever is passed here.
     */
    override fun setEnabled(enabled: Boolean) {
    }

    override fun isActive(): Boolean {
        return false;
    }

    override fun fromBundle(bundle: Bundle): ri_2 = b91(bundle)
    /**
     * Kinds 8, 19 and 21 need a Double in 0..1, kind 17 a non-negative Double, kinds 16 and 23 a
     * Long above zero, and all other kinds a non-negative Long. Null or another type makes the
     * cast throw.
     */
    override fun isValidValue(value: Any?): Boolean {
        return when(kind) {
            5 -> (value as Long) >= 0L
            6 -> (value as Long) >= 0L
            7 -> (value as Long) >= 0L
            8 -> (value as Double) >= 0.0 && value <= 1.0
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Long) > 0L
            17 -> (value as Double) >= 0.0
            18 -> (value as Long) >= 0L
            19 -> (value as Double) >= 0.0 && value <= 1.0
            20 -> (value as Long) >= 0L
            21 -> (value as Double) >= 0.0 && value <= 1.0
            23 -> (value as Long) > 0L
            25 -> (value as Long) >= 0L
            26 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    override fun evaluate(
        state: Int,
        previousDriverState: Int,
        userId: Int,
        sequence: Int,
        reason: Int
    ): Boolean = com.applovin.exoplayer2.e.f.d_2.f(state, previousDriverState, userId, sequence, reason)

    /**
     * Any non-empty list passes; its elements are not inspected.
     */
    override fun isValid(list: List<*>): Boolean {
        return list.size >= 1
    }
}
