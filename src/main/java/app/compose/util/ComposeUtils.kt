/*
 * Bundles an encoder that writes a ByteBuffer to a file with a companion of static helpers exposed
 * to Java. The helpers cover several areas: looking up values in a JSON dict by path and reporting
 * errors for that lookup, binary searches and range walks over sorted spans, line and cursor
 * slicing of text, Compose helpers for bitmaps, scroll constraints and savers, building enum
 * descriptors, and claiming reusable cancellable continuations. The dict helpers share one path
 * layout: the entry at index 0 is the dict, the middle entries are names of nested objects, and
 * the last entry is the final key. Both error helpers end in throwDictError, which drops the first
 * path entry when it formats the call. The only state kept across calls is the static
 * uiModeManager field.
 */
package app.compose.util

import android.app.UiModeManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.WithHint
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer

import cancellable.CancellableTask
import cancellable.CompletedState
import cancellable.States

import color.ColorSpaces

import dispatch.DispatchSymbols
import dispatch.ReusableContinuationHolder

import encoding.EncodeOptions
import encoding.Encoder

import evaluable.EvaluationErrors
import evaluable.ValueType

import functions.ArgumentFormatter

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.modifier.ModifierLocal

import graphics.BitmapApi26
import graphics.BitmapConfigs

import input.EditingValue

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer

import modifier.StateCell

import numeric.DoublePair

import org.json.JSONArray
import org.json.JSONObject

import serialization.EnumDescriptor
import serialization.EnumDescriptorBuilder

import storage.ByteBufferFiles

import support.Feature

import androidx.compose.ui.text.AnnotatedString
import text.Span
import text.TextRanges

import androidx.compose.ui.unit.Constraints

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

open class ComposeUtils : Feature, Encoder<Any> {

    /**
     * Casts data to ByteBuffer, so data of any other type throws ClassCastException, and that
     * exception is not caught. Returns false only when writing throws IOException, and logs the
     * failure only if debug level (3) is loggable for the ByteBufferEncoder tag.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val buffer = data as ByteBuffer
        return try {
            ByteBufferFiles.writeToFile(buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object {

        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * A non-null formatter takes priority over every type check. Without one, a null value
         * goes through StringBuilder.append(CharSequence), which appends the text "null". A Char
         * is appended as the character itself, not as its code.
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, formatter: ((Any?) -> CharSequence)?) {
            if (formatter != null) {
                builder.append(formatter.invoke(value))
            } else if (value == null || value is CharSequence) {
                builder.append(value as CharSequence?)
            } else if (value is Char) {
                builder.append(value)
            } else {
                builder.append(value.toString())
            }
        }

        /**
         * The first element of the pair must be a ModifierLocal, or the cast throws. The check
         * makes sure the new StateCell keeps that same key instance, and the second element
         * becomes its current value.
         */
        @JvmStatic
        fun createStateHolder(state: Pair<*, *>): StateCell {
            val key = state.first
            val holder = StateCell(key as ModifierLocal<*>)
            check(key === holder.key)
            holder.current.value = state.second
            return holder
        }

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> {
            return array.iterator()
        }

        /**
         * For path [dict, "a", "b"], this reads dict.a as an object and then returns
         * dict.a.get("b").
         */
        @JvmStatic
        fun resolveDictProperty(functionName: String, path: List<Any>): Any {
            var json = path.first() as JSONObject?

            var idx = 1
            val pathEnd = path.size - 1
            while (idx < pathEnd) {
                val name = path[idx++] as String
                // When an intermediate value is missing or is not a JSONObject, the safe cast sets
                // json to null. The json!! on the next step then throws inside runCatching, so the
                // error reports that name as missing.
                val result = runCatching { json = json!!.opt(name) as? JSONObject }
                if (result.isFailure) {
                    throwDictError(functionName, "Missing property \"$name\" in the dict.", path)
                }
            }
            val name = path.last() as String
            // The final key can fail in two ways: get throws JSONException for an absent key, and
            // json!! throws when the last intermediate was not an object. Both are reported as a
            // missing property.
            return runCatching { json!!.get(name) }.getOrElse {
                throwDictError(functionName, "Missing property \"$name\" in the dict.", path)
            }
        }

        /**
         * When mayNotExist is set, the dict is read from index 0; otherwise it is read from index
         * 1 and index 0 is skipped. A missing or non-object dict, or a missing intermediate
         * object, returns default.
         */
        @JvmStatic
        fun getDictValue(path: List<Any>, default: Any?, mayNotExist: Boolean): Any? {
            var idx = if (mayNotExist) 0 else 1
            var json = path[idx] as? JSONObject ?: return default

            ++idx
            val pathEnd = path.size - 1
            while (idx < pathEnd) {
                val name = path[idx++] as String
                json = json.optJSONObject(name) ?: return default
            }

            val name = path.last() as String
            // A missing final key gives null from opt, not default. So callers see null when only
            // the last name is absent.
            return json.opt(name)
        }

        /**
         * Int, Double and BigDecimal are all shown as "Number". Any other class shows its simple
         * name, so a Long appears as "Long". For example, expecting a string type and getting a
         * JSONArray yields "expected <type name>, got Array.".
         */
        @JvmStatic
        fun throwIncorrectType(functionName: String, path: List<Any>, type: ValueType, value: Any): Nothing {
            val actual = when (value) {
                is Int, is Double, is BigDecimal -> "Number"
                is JSONObject -> "Dict"
                is JSONArray -> "Array"
                else -> value.javaClass.simpleName
            }
            throwDictError(
                functionName,
                "Incorrect value type: expected " + type.typeName + ", got " + actual + ".",
                path
            )
        }

        /**
         * The first path entry is dropped. The remaining entries are formatted with
         * ArgumentFormatter and joined with ", ", so path [dict, "a", "b"] becomes
         * functionName(<dict>, a, b) with each name formatted. The result then goes to
         * throwEvaluationFailed, which never returns.
         */
        @JvmStatic
        fun throwDictError(functionName: String, text: String, path: List<Any>): Nothing {
            EvaluationErrors.throwEvaluationFailed(
                null,
                path.subList(1, path.size).joinToString(
                    prefix = "$functionName(<dict>, ",
                    postfix = ")",
                    transform = ArgumentFormatter
                ),
                text
            )
        }

        /**
         * Acts only when an input connection exists and no hint is set yet. It then walks up the
         * parents and copies the hint of the nearest WithHint ancestor into the editor info.
         */
        @JvmStatic
        fun applyHintText(view: View, outAttrs: EditorInfo, connection: InputConnection?) {
            if (connection != null && outAttrs.hintText == null) {
                var p: View = view
                while (true) {
                    val parent = p.parent
                    // The walk ends without setting a hint at the top of the hierarchy, where the
                    // parent is no longer a View.
                    if (parent !is View) {
                        return
                    }
                    val ancestor = parent
                    if (ancestor is WithHint) {
                        outAttrs.hintText = ancestor.hint
                        return
                    } else {
                        p = ancestor
                    }
                }
            }
        }

        /**
         * A missing step parameter, or one that does not parse as an Int such as "step=abc", gives
         * 1.
         */
        @JvmStatic
        fun getStepParam(uri: Uri): Int {
            return uri.getQueryParameter("step")?.toIntOrNull() ?: 1
        }

        // Reads the bits as an unsigned value
        @JvmStatic
        fun longToDouble(bits: Long): Double {
            // Splitting the value keeps the high 53 bits exact before they are multiplied by 2048.
            // For bits = -1, this gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64 rather than
            // producing -1.0.
            return (bits ushr 11).toDouble() * 2048 + (bits and 2047).toDouble()
        }

        /**
         * A negative input puts the root of its magnitude in the second slot, and any other input
         * puts it in the first slot. For example, -4 gives (0, 2) and 9 gives (3, 0).
         */
        @JvmStatic
        fun fromSignedSqrt(n: Double): DoublePair {
            return if (n < 0) DoublePair(0.0, sqrt(abs(n))) else DoublePair(sqrt(n), 0.0)
        }

        /**
         * The color space is used only on API 26 and above. Below that level, format is mapped to
         * a Bitmap.Config and alpha is switched on explicitly.
         */
        @JvmStatic
        fun createBitmap(width: Int, height: Int, format: Int): ImageBitmap {
            val colorSpace = ColorSpaces.RGB
            val config = BitmapConfigs.toBitmapConfig(format)
            val bitmap = run {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        BitmapApi26.createBitmap(width, height, format, true, colorSpace)
                    }
                    else -> {
                        Bitmap.createBitmap(null as DisplayMetrics?, width, height, config)
                            .apply { setHasAlpha(true) }
                    }
                }
            }

            return bitmap.asImageBitmap()
        }

        // Packs the value into the upper 32 bits, leaving the lower half zero
        @JvmStatic
        fun packXOffset(value: Int): Long {
            return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        /**
         * The name argument must be a StateProviderHost, or the cast throws. The item with this id
         * is then composed inside the host's Provide block for the given key.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun renderWithRestart(stage: LazyLayoutItemProvider, name: Any?, id: Int, key: Any) {
            (name as StateProviderHost).Provide(key) {
                stage.Item(id, key)
            }
        }

        /**
         * A scale of exactly 1f returns the modifier unchanged, so no graphics layer is added. Any
         * other value is passed as the layer's alpha, with clipping on.
         */
        @JvmStatic
        fun applyScale(modifier: Modifier, scale: Float): Modifier {
            return when (scale) {
                1f -> modifier
                else -> modifier.graphicsLayer(alpha = scale, clip = true)
            }
        }

        /**
         * The constraints argument is a packed Constraints value, and Int.MAX_VALUE as a maximum
         * means unbounded. Vertical scrolling checks maxHeight, while any other orientation checks
         * maxWidth. If the checked dimension is unbounded, check throws IllegalStateException with
         * the message shown.
         */
        @JvmStatic
        fun checkScrollConstraints(
            constraints: Long,
            direction: Orientation,
        ) {
            if (direction == Orientation.Vertical) {
                check(Constraints(constraints).maxHeight != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height " +
                        "constraints, which is disallowed. One of the common reasons is " +
                        "nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). " +
                        "If you want to add a header before the list of items please add a header as a " +
                        "separate item() before the main items() inside the LazyColumn scope. " +
                        "There are could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) " +
                        "or wrote a custom layout. Please try to remove the source of infinite " +
                        "constraints in the hierarchy above the scrolling container."
                }
            } else {
                check(Constraints(constraints).maxWidth != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                        "constraints, which is disallowed. One of the common reasons is " +
                        "nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). " +
                        "If you want to add a header before the list of items please add a header as a " +
                        "separate item() before the main items() inside the LazyRow scope. " +
                        "There are could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) " +
                        "or wrote a custom layout. Please try to remove the source of infinite " +
                        "constraints in the hierarchy above the scrolling container."
                }
            }
        }

        /**
         * Each enum value becomes one element. Its serial name is taken from string at the same
         * index when that entry is present and non-null, and falls back to the constant's name
         * otherwise. The string and annotations arrays may be shorter than values, because
         * getOrNull fills the missing entries with null.
         */
        @JvmStatic
        fun <T : Enum<T>> createEnumDescriptor(
            name: String,
            values: Array<T>,
            string: Array<String?>,
            annotations: Array<Array<Annotation>?>,
        ): EnumDescriptor<T> {
            val desc = EnumDescriptorBuilder(name, values.size)
            values.forEachIndexed { index, enum ->
                desc.addElement(string.getOrNull(index) ?: enum.name, false)
                val annotation = annotations.getOrNull(index)
                annotation?.forEach {
                    // attach the annotation to the element added last
                    val lists = desc.elementAnnotations
                    var list = lists[desc.currentIndex]
                    // The annotation list is created on first use, so elements without annotations
                    // keep a null entry.
                    if (list == null) {
                        list = ArrayList<Annotation>(1)
                        lists[desc.currentIndex] = list
                    }
                    list.add(it)
                }
            }
            return EnumDescriptor(name, values, desc)
        }

        /**
         * Assumes the spans are sorted by top and do not overlap. Returns the index of the span
         * where top <= offset < bottom.
         */
        @JvmStatic
        fun binarySearchFloat(lines: ArrayList<Span>, offset: Float): Int {
            var low = 0
            var high = lines.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val result = when {
                    line.top > offset -> 1
                    line.bottom <= offset -> -1
                    else -> 0
                }

                when {
                    result < 0 -> low = mid + 1
                    result > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            // With no containing span, the result is -(insertion point + 1). For spans [0,10) and
            // [10,20) with offset 25, low ends at 2 and the result is -3.
            return -(low + 1)
        }

        /**
         * The same search as binarySearchFloat, keyed on startOffset and endOffset. A span matches
         * when startOffset <= start < endOffset.
         */
        @JvmStatic
        fun binarySearchStart(start: Int, lines: ArrayList<Span>): Int {
            var low = 0
            var high = lines.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val result = when {
                    line.startOffset > start -> 1
                    line.endOffset <= start -> -1
                    else -> 0
                }

                when {
                    result < 0 -> low = mid + 1
                    result > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Keyed on startIndex and endIndex instead. A span matches when startIndex <= end <
         * endIndex, and a miss gives -(insertion point + 1).
         */
        @JvmStatic
        fun binarySearchEnd(end: Int, lines: ArrayList<Span>): Int {
            var low = 0
            var high = lines.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val line = lines[mid]
                val result = when {
                    line.startIndex > end -> 1
                    line.endIndex <= end -> -1
                    else -> 0
                }

                when {
                    result < 0 -> low = mid + 1
                    result > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun forEachInRange(target: ArrayList<Span>, range: Long, consumer: (Span) -> Unit) {
            // Starts at the span containing the range start and stops at the first span starting
            // at or after the range end. Zero-length spans are skipped.
            // With no span at the range start, the search gives -(insertion point + 1).
            var index = binarySearchStart(TextRanges.min(range), target).let { if (it < 0) -(it + 1) else it }
            val size = target.size
            while (index < size) {
                val span = target[index]
                if (span.startOffset >= TextRanges.max(range)) {
                    break
                }
                if (span.startOffset != span.endOffset) {
                    consumer.invoke(span)
                }
                ++index
            }
        }

        /**
         * Scans backwards for the nearest newline before offset and returns the index just after
         * it, or 0 if there is none. For "ab\ncd", offsets 3 and 4 both give 3.
         */
        @JvmStatic
        fun findLineStart(offset: Int, text: String): Int {
            var o = offset
            while (o > 0) {
                val lo = o - 1
                if (text[lo] == '\n') {
                    return o
                }
                o--
            }
            return 0
        }

        /**
         * Scans forwards from offset and returns the index of the first newline, or text.length if
         * there is none. For "ab\ncd", offset 0 gives 2 and offset 3 gives 5.
         */
        @JvmStatic
        fun findLineEnd(offset: Int, text: String): Int {
            var o = offset
            while (o < text.length) {
                if (text[o] == '\n') {
                    return o
                }
                o++
            }
            return text.length
        }

        /**
         * The save function is wrapped in ValidatedListSaver, so each saved item is checked before
         * it is stored. The restore function is cast to take a non-null argument.
         */
        @JvmStatic
        fun listSaver(save: SaverScope.(Any?) -> List<Any?>, restore: (List<Any?>) -> Any?): SaverImpl {
            @Suppress("UNCHECKED_CAST")
            return SaverImpl(
                ValidatedListSaver(save),
                restore as (Any) -> Any?,
            )
        }

        /**
         * Uses the lower end of the selection as the cursor and clamps the start at 0. For a
         * selection of (5, 8) with count 10, this gives subSequence(0, 5).
         */
        @JvmStatic
        fun textBeforeCursor(value: EditingValue, count: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                max(0, TextRanges.min(value.selection) - count),
                TextRanges.min(value.selection)
            )
        }

        /**
         * Uses the upper end of the selection and clamps the end at the text length. For a
         * selection of (5, 8), count 3 and a text of length 10, this gives subSequence(8, 10).
         */
        @JvmStatic
        fun textAfterCursor(value: EditingValue, count: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                TextRanges.max(value.selection),
                min(TextRanges.max(value.selection) + count, value.annotatedString.text.length)
            )
        }

        /**
         * Taking the min and max of the selection means a reversed selection still gives a valid,
         * non-empty range.
         */
        @JvmStatic
        fun selectedText(value: EditingValue): AnnotatedString {
            return value.annotatedString.subSequence(TextRanges.min(value.selection), TextRanges.max(value.selection))
        }

        /**
         * A continuation that is not a ReusableContinuationHolder always gets a new
         * CancellableTask built with 1. For a holder, the code tries to take over the task it has
         * cached and reuse it, and otherwise builds a new task with 2.
         */
        @JvmStatic
        fun <T> claimCancellableContinuation(d: Continuation<T>): CancellableTask<T> {
            if (d is ReusableContinuationHolder<*>) {
                var item: CancellableTask<T>? = null
                loop@ while (true) {
                    // An empty slot is marked as claimed and leaves item null. A cached task is
                    // taken only if the compare-and-set wins; when it loses, the loop reads the
                    // state again.
                    when (val state = ReusableContinuationHolder.reusableUpdater.get(d)) {
                        null -> {
                            ReusableContinuationHolder.reusableUpdater.set(d, DispatchSymbols.reusableClaimed)
                            item = null
                            break@loop
                        }
                        is CancellableTask<*> -> {
                            if (ReusableContinuationHolder.reusableUpdater.compareAndSet(d, state, DispatchSymbols.reusableClaimed)) {
                                @Suppress("UNCHECKED_CAST")
                                item = state as CancellableTask<T>
                                break@loop
                            }
                        }
                        // When the slot is already claimed or holds a Throwable, the loop keeps
                        // spinning until another thread changes the state.
                        DispatchSymbols.reusableClaimed -> { } // noop
                        is Throwable -> { } // noop
                        else -> error("Inconsistent state $state")
                    }
                }
                val claimed = item
                if (claimed != null) {
                    val s = CancellableTask.stateUpdater.get(claimed)
                    // A task that completed with a resume token is detached and not reused. Any
                    // other task has its decision and state reset so that it can be resumed again.
                    val reUse = if (s is CompletedState && s.resumeToken != null) {
                        claimed.detachChild()
                        false
                    } else {
                        // reset the decision and the state so the continuation can be reused
                        CancellableTask.decisionUpdater.set(claimed, 536870911)
                        CancellableTask.stateUpdater.set(claimed, States.active)
                        true
                    }

                    if (reUse) {
                        return claimed
                    }
                }
                // Reached when the slot was empty or the claimed task could not be reused.
                return CancellableTask(2, d)
            }
            return CancellableTask(1, d)
        }
    }
}
