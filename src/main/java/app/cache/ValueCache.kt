/*
 * Holds an insertion-ordered map from integer keys to float values, each paired with linear
 * easing, plus an integer maxSize (300 by default), and turns it into a VectorKeyframesSpec.
 * CacheData is the mutable store that putEntry fills, and ValueCache wraps it. Equality and
 * hashing at each level delegate down to maxSize and the stored entries. mapValues converts each
 * value through the given Transform, keeping key order and easing, and passes maxSize along.
 */
package app.cache

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

class ValueCache<T>(val store: CacheData<T>) : Transformable<T> {

    /**
     * Each entry carries a fixed LinearEasing, so two entries are equal exactly when their values
     * are equal.
     */
    class Entry<T>(value: Float?) {
        // stored values are always floats, whatever T is
        @Suppress("UNCHECKED_CAST")
        val value: T = value as T
        val easing: Easing = LinearEasing

        override fun equals(other: Any?): Boolean {
            if (other is Entry<*>) {
                return (other.value == value && other.easing == easing)
            }
            return false
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = 31 * result + easing.hashCode()
            return result
        }
    }

    class CacheData<T> {
        var maxSize: Int = 300
        val entries = LinkedHashMap<Int, Entry<T>>()

        fun putEntry(key: Int, value: Float?) {
            // Putting a key again replaces its entry but keeps that key's original position in the
            // map.
            entries[key] = Entry(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is CacheData<*>) {
                return maxSize == other.maxSize && entries == other.entries
            }
            return false
        }

        override fun hashCode(): Int {
            var result = maxSize * 31
            result = 31 * result + entries.hashCode()
            return result
        }
    }

    override fun equals(other: Any?) = if (other !is ValueCache<*>) {
        false
    } else {
        store == other.store
    }

    override fun hashCode(): Int {
        return store.hashCode()
    }

    override fun <V : AnimationVector> mapValues(source: Transform<T, V>): VectorKeyframesSpec<V> =
        VectorKeyframesSpec<V>(LinkedHashMap(store.entries.mapValues {
            Pair(source.convert(it.value.value), it.value.easing)
        }), store.maxSize)

}
