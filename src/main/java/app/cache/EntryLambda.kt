/*
 * Packs a cache and one of its entries into a function that ignores its DisposableEffectScope and
 * returns a new EntryRecorder for them.
 */
package app.cache

import androidx.compose.runtime.DisposableEffectScope

class EntryLambda(val cache: CacheOwner<*>, val entry: CacheOwner<*>.Entry<*, *>) :
    Function1<DisposableEffectScope, EntryRecorder> {
    override fun invoke(scope: DisposableEffectScope): EntryRecorder = EntryRecorder(cache, entry)
}
