package app.cache

import androidx.compose.runtime.DisposableEffectResult

/**
 * Keeps the values its entries leave behind when they leave composition, by key.
 */
class CacheOwner<K> {
    /**
     * Keyed by the entry's key: a second entry with the same key overwrites the value saved by the
     * first.
     */
    val saved = HashMap<Any?, Any?>()

    inner class Entry<A, B>(val key: A, val value: () -> B)
}

/** Disposing an entry's effect saves the entry's value in its cache. */
class EntryRecorder(val cache: CacheOwner<*>, val entry: CacheOwner<*>.Entry<*, *>) : DisposableEffectResult {
    override fun dispose() {
        // The value is read when the effect is disposed, so it is the one the entry holds as it
        // leaves composition.
        cache.saved[entry.key] = entry.value()
    }
}
