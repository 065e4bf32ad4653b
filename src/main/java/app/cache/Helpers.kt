/*
 * Gathers unrelated static helpers behind one shared INSTANCE. The instance itself supplies a
 * TreeMap as a generic object constructor and reports the JVM default locale as a one-entry
 * LocaleList. The companion adds marker symbols, builders for float animation states, a lock-free
 * walk along a linked chain of segments, small set factories, a reader drain and a wrapper that
 * runs a block under a swapped thread context. Only findSegment changes links between objects, and
 * it does so through compare-and-set so that concurrent walkers can share the chain.
 */
package app.cache

import al.LinkedNode
import al.Segment
import al.ThreadContext
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import bj.IdentifiedActivity
import cc.DebugFlags
import com.google.gson.internal.NullMarker
import com.google.gson.internal.ObjectConstructor
import j1.WhitePoint
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.Locale as AppLocale
import m2.LocaleDelegate
import ra.Symbol
import wj.SetBuilder
import yk.Caster
import zk.ContextContinuation
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class Helpers : ObjectConstructor<Any>, LocaleDelegate {

    /**
     * The JVM default Locale passes through its BCP 47 language tag, so the list holds exactly one
     * locale, for example en-US.
     */
    override fun current(): LocaleList =
        LocaleList(listOf(AppLocale(Locale.getDefault().toLanguageTag())))

    /**
     * The map sorts by natural order, so keys it later receives must be mutually comparable or a
     * put will throw.
     */
    override fun construct(): Any = TreeMap<Any?, Any?>()

    companion object {
        // findSegment returns this marker when it finds it stored in a segment's next link instead
        // of a successor segment.
        @JvmField
        val CLOSED = Symbol("CLOSED")

        @JvmField
        val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)

        @JvmField
        val D50 = WhitePoint(0.34567f, 0.3585f)

        @JvmField
        val D60 = WhitePoint(0.32168f, 0.33767f)

        @JvmField
        val D65 = WhitePoint(0.31271f, 0.32902f)

        @JvmField
        val D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        @JvmField
        val INSTANCE = Helpers()

        @JvmField
        val NONE = Symbol("NONE")

        @JvmField
        val PENDING = Symbol("PENDING")

        // mask bits 2, 4 and 8 select the defaults of the velocity and the two times
        @JvmStatic
        fun keyframeEntry(value: Float, velocity: Float, mask: Int) = AnimationState(
            Float.VectorConverter,
            value,
            AnimationVector1D(if ((mask and 2) != 0) 0.0f else velocity),
            if ((mask and 4) != 0) Long.MIN_VALUE else 0L,
            if ((mask and 8) != 0) Long.MIN_VALUE else 0L,
            false
        )

        // A null receiver is replaced by NullMarker.NULL before wrapping, so Caster is always
        // given a non-null value.
        @JvmStatic
        fun Any?.wrap() = Caster(this ?: NullMarker.NULL)

        @JvmStatic
        fun String.logError(ex: Exception) {
            if (DebugFlags.enabled) {
                TextUtils.isEmpty(this)
            }
            // Logs at error level under a fixed tag, with the receiver as the message and the
            // exception attached for its stack trace.
            Log.e("OMIDLIB", this, ex)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> SetBuilder<E>.seal(): SetBuilder<E> {
            val map = backing
            // The mutability check runs before the read-only flag is set, so a failure it raises
            // leaves the flag as it was.
            map.checkIsMutable()
            map.isReadOnly = true
            // An empty builder is swapped for the shared EMPTY instance; otherwise the now
            // read-only receiver itself is returned.
            return if (map.size <= 0) SetBuilder.EMPTY as SetBuilder<E> else this
        }

        // Copies every other field of the keyframe but builds a fresh velocity vector, so the copy
        // does not share the source's vector object.
        @JvmStatic
        fun withValue(keyframe: AnimationState<Float, AnimationVector1D>, value: Float) = AnimationState(
            keyframe.typeConverter,
            value,
            AnimationVector1D(keyframe.velocityVector.value),
            keyframe.lastFrameTimeNanos,
            keyframe.finishedTimeNanos,
            keyframe.isRunning
        )

        // walks forward to the segment with the given id, appending new segments where the chain ends
        @JvmStatic
        fun findSegment(start: Segment, id: Long, createSegment: (Long, Segment) -> Segment): Any {
            var current = start
            // Advances while the current segment's id is below the target or the segment has been
            // removed, so the result is the first live segment whose id is at least the target.
            while (current.id < id || current.isRemoved()) {
                val next = LinkedNode.NEXT.get(current)
                // A closed chain ends the walk at once with the CLOSED marker instead of a
                // segment.
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextSegment = next as Segment?
                if (nextSegment == null) {
                    // A missing successor is created with the next consecutive id, for example 5
                    // after 4, and gets the current segment as its predecessor.
                    nextSegment = createSegment(current.id + 1L, current)
                    var linked = false
                    while (true) {
                        val updater = LinkedNode.NEXT
                        // The link is set only if it is still null, because another thread may
                        // link its own segment first.
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            linked = true
                            break
                        }
                        // A failed compare-and-set with the link still null is retried.
                        if (updater.get(current) != null) {
                            break
                        }
                    }
                    // When another thread won the race, the loop rereads the link and follows that
                    // thread's segment, discarding the one created here.
                    if (!linked) {
                        continue
                    }
                    // After linking, a current segment marked as removed is asked to remove
                    // itself, now that it has a successor.
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                current = nextSegment
            }
            return current
        }

        // Activities that are not IdentifiedActivity yield -1.
        @JvmStatic
        fun Activity.activityIdentifier(): Int =
            if (this is IdentifiedActivity) identifier() else -1

        // Keeps argument order and drops duplicates, so (a, b, a) gives [a, b].
        @JvmStatic
        fun <T> mutableSetOfAll(vararg elements: T): Set<T> = linkedSetOf(*elements)

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            val writer = StringWriter()
            // Reads in 8192-char chunks until read returns -1; an empty reader yields an empty
            // string.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

        @JvmStatic
        fun <T> setOfAll(vararg elements: T): Set<T> = when (elements.size) {
            0 -> emptySet()
            1 -> singletonSet(elements[0])
            else -> mutableSetOfAll(*elements)
        }

        @JvmStatic
        fun runWithThreadContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: (Any?, Continuation<Any?>) -> Any?,
            frame: Continuation<Any?>
        ): Any? {
            // Installs the context's thread-local state for countOrElement and keeps the previous
            // state so it can be put back.
            val oldValue = ThreadContext.update(context, countOrElement)
            return try {
                // The caller's frame is wrapped together with the context before it is handed to
                // block as its continuation.
                val continuation = ContextContinuation(frame, context)
                block(value, continuation)
            } finally {
                // Restoring in finally brings back the old thread state whether block returns or
                // throws.
                ThreadContext.restore(context, oldValue)
            }
        }
    }
}
