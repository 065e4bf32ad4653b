/*
 * Implements many callback interfaces in one class, and kind selects the branches in isValidValue
 * and fromBundle_2. computeBounds builds a selection range straight from the segment's raw offsets
 * and refines it. apply maps work records into androidx.work.x_2 instances. The other overrides
 * create item holders, parse JSON through JsonModelParser, or hand their arguments to static
 * helpers.
 */
package app.core

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.ViewGroup
import binding.BindingContext
import com.applovin.exoplayer2.an
import holders.HolderFactory
import holders.ItemList
import holders.TaskItemHolder
import java.util.UUID
import androidx.arch.core.util.Function
import serialization.JsonModelParser
import text.input.ListValidator
import text.input.ValueValidator
import work.WorkRecord

// One instance per callback; kind picks the behaviour of the shared methods.
class TaskDispatcher(@JvmField val kind: Int) : SelectionAdjuster, Function<Any?, Any?>, com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, com.applovin.exoplayer2.e.l_2, JsonModelParser.ObjectParser<Any?>, HolderFactory, ValueValidator<Any?>, ListValidator<Any?> {
    /**
     * No previous range is consulted: both anchors are rebuilt from rawStart and rawEnd, and
     * crossing is true only for CROSSED. A COLLAPSED segment therefore enters refine as not
     * crossing.
     */
    override fun computeBounds(segment: SelectionSegment): SelectionRange {
        val mark = segment.info
        return Adjustments.refine(
            SelectionRange(mark.anchorAt(mark.rawStart), mark.anchorAt(mark.rawEnd), segment.crossState() == CrossState.CROSSED), segment
        )
    }

    /**
     * Passes this dispatcher itself to the helper, together with the uri and the map.
     */
    override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.c0_2.a(this, uri, map)

    /**
     * A null input yields null. Each record becomes one entry; an empty progress list falls back
     * to androidx.work.Data.EMPTY, otherwise only its first item is used.
     */
    override fun apply(t: Any?): Any? = (t as List<WorkRecord.Info>?)?.map { workRecord ->
        androidx.work.x_2(
            UUID.fromString(workRecord.id),
            workRecord.state,
            workRecord.output,
            workRecord.tags,
            if(workRecord.progress.isNotEmpty()) workRecord.progress[0] else androidx.work.Data.EMPTY,
            workRecord.runAttemptCount,
            workRecord.generation
        )
    }

    /**
     * Creates a new TaskItemHolder on every call; nothing is cached or reused.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        host: com.applovin.exoplayer2.a.a0_2,
        binding: BindingContext
    ): ItemList.Holder {
        return TaskItemHolder(parent, host, binding)
    }

    /**
     * Delegates the whole object to JsonModelParser.parseValue rather than reading fields here.
     */
    override fun parse(reader: JsonReader): Any? = JsonModelParser.parseValue(reader)

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.c.b_2.e()

    /**
     * Kinds 10, 16, 20, 21 and 27 need a Double in 0..1. Kind 12 needs a Long from 0 up to 99, so
     * 99 passes and 100 fails. All other kinds need a non-negative Long, and null or another type
     * makes the cast throw.
     */
    override fun isValidValue(value: Any?): Boolean {
        return when(kind) {
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            10 -> (value as Double) >= 0.0 && value <= 1.0
            11 -> (value as Long) >= 0L
            12 -> (value as Long) >= 0L && value < 100L
            13 -> (value as Long) >= 0L
            14 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Double) >= 0.0 && value <= 1.0
            17 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            19 -> (value as Long) >= 0L
            20 -> (value as Double) >= 0.0 && value <= 1.0
            21 -> (value as Double) >= 0.0 && value <= 1.0
            22 -> (value as Long) >= 0L
            25 -> (value as Long) >= 0L
            27 -> (value as Double) >= 0.0 && value <= 1.0
            else -> (value as Long) >= 0L
        }
    }

    /**
     * Kind 3 restores through an.e_2; every other kind, including any unlisted one, goes through
     * j.i_2.
     */
    override fun fromBundle_2(bundle: android.os.Bundle): com.applovin.exoplayer2.g_2 = when(kind) {
        3 -> an.e_2.b(bundle)
        else -> com.applovin.exoplayer2.j.i_2.b(bundle)
    }

    /**
     * The listener must be an a.b_2, or the cast throws before the helper is reached.
     */
    override fun invoke(listener: Any?, events: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a_2.i0(listener as com.applovin.exoplayer2.a.b_2, events)
    }

    /**
     * Accepts any non-empty list for every kind.
     */
    override fun isValid(list: List<*>): Boolean {
        return list.size >= 1
    }
}
