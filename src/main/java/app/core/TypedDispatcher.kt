/*
 * Implements many callback interfaces in one class, and kind chooses the branches in isValidValue,
 * fromBundle_2 and isValid. computeBounds turns the segment's raw offsets straight into a
 * selection range without refinement. apply reads cursor rows into TransportContext objects, and
 * parse reads one JSON object into a BinaryImage. provideName derives a name from the installing
 * package. The remaining overrides create holders or forward to static helpers.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.view.ViewGroup
import binding.BindingContext
import com.applovin.exoplayer2.an
import com.google.firebase.FirebaseCommonRegistrar
import com.google.android.datatransport.runtime.TransportContext
import holders.HolderFactory
import holders.ItemList
import holders.TypedItemHolder
import java.io.IOException
import app.priority.PriorityMapping
import report.BinaryImage
import report.Report
import serialization.JsonModelParser
import text.input.ListValidator
import text.input.ValueValidator
import libraryversion.LibraryComponents

// One instance per callback; kind picks the behaviour of the shared methods.
class TypedDispatcher(@JvmField val kind: Int) : SelectionAdjuster, com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, com.applovin.exoplayer2.e.l_2, m8.t_2.a_2<Any?, Any?>, LibraryComponents.ContextNameProvider<Context>, JsonModelParser.ObjectParser<Any?>, HolderFactory, ValueValidator<Any?>, ListValidator<Any?> {
    /**
     * Unlike TaskDispatcher, this returns the range built from rawStart and rawEnd without refine.
     * It is marked crossing only when the segment reports CROSSED.
     */
    override fun computeBounds(segment: SelectionSegment): SelectionRange {
        val mark = segment.info
        return SelectionRange(mark.anchorAt(mark.rawStart), mark.anchorAt(mark.rawEnd), segment.crossState() == CrossState.CROSSED)
    }

    override fun a_7(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.c0_2.a(this, uri, map)

    /**
     * Expects a Cursor with backend name in column 1, priority value in column 2 and optional
     * Base64 extras in column 3; one TransportContext is built per row.
     */
    override fun apply(t: Any?): Any? {
        // Reading starts from the cursor's current position and the cursor is not closed here. An
        // empty cursor yields an empty list.
        val cursor = t as Cursor
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = TransportContext.builder()
            builder.setBackendName(cursor.getString(1))
            // Column 0 is never read, and the int in column 2 is mapped to a priority through
            // PriorityMapping.
            builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
            val encodedLineItemImpressions = cursor.getString(3)
            // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
            // IllegalArgumentException, which abandons the whole list.
            builder.setExtras(if (encodedLineItemImpressions == null) null else Base64.decode(
                encodedLineItemImpressions,
                0
            ))
            list.add(builder.build())
        }
        return list
    }

    override fun createViewHolder(
        parent: ViewGroup,
        host: com.applovin.exoplayer2.a.a0_2,
        binding: BindingContext
    ): ItemList.Holder {
        return TypedItemHolder(parent, host, binding)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        val builder = BinaryImage.Builder()
        // Fields may come in any order and unknown names are skipped, so extra keys are tolerated.
        // Missing fields are left for builder.build to deal with.
        reader.beginObject()
        while (reader.hasNext()) {
            // A null name throws with the message "Null name". The uuid value is Base64 text,
            // decoded without line wrapping into bytes that are read as a string in
            // Report.CHARSET.
            when (reader.nextName()) {
                "name" -> builder.name = reader.nextString() ?: throw NullPointerException("Null name")
                "size" -> builder.size = reader.nextLong()
                "uuid" -> builder.uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), Report.CHARSET)
                "baseAddress" -> builder.baseAddress = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        // endObject must follow the loop so that the reader ends up past this object for whoever
        // reads next.
        reader.endObject()
        return builder.build()
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> =
        com.applovin.exoplayer2.e.b.b_2.d()

    /**
     * When no installer is recorded, this returns an empty string and does not call the helper.
     */
    override fun provideName(context: Context): String {
        val installerPackageName =
            context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * Kind 12 needs a Double in 0..1, kind 13 a Long from 0 to 99, and kind 21 a non-negative
     * Double. All other kinds need a non-negative Long, and null or another type makes the cast
     * throw.
     */
    override fun isValidValue(value: Any?): Boolean {
        return when (kind) {
            9 -> (value as Long) >= 0L
            10 -> (value as Long) >= 0L
            12 -> (value as Double) >= 0.0 && value <= 1.0
            13 -> (value as Long) >= 0L && value < 100L
            14 -> (value as Long) >= 0L
            15 -> (value as Long) >= 0L
            16 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            19 -> (value as Long) >= 0L
            20 -> (value as Long) >= 0L
            21 -> (value as Double) >= 0.0
            23 -> (value as Long) >= 0L
            26 -> (value as Long) >= 0L
            else -> (value as Long) >= 0L
        }
    }

    /**
     * Kinds 1 and 3 each have their own restorer; every other kind falls through to m.b_2.
     */
    override fun fromBundle_2(bundle: android.os.Bundle): com.applovin.exoplayer2.g_2 = when(kind) {
        1 -> an.a_2.b(bundle)
        3 -> com.applovin.exoplayer2.j.c.e_2.b(bundle)
        else -> com.applovin.exoplayer2.m.b_2.b(bundle)
    }

    /**
     * Every branch tests the same thing, so any non-empty list passes whatever the kind.
     */
    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            11, 17, 22, 24, 25 -> list.size >= 1
            27 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
