package app.cache

import androidx.compose.runtime.DisposableEffectScope as EffectScope

class EntryLambda(val cache: CacheOwner<*>, val entry: CacheOwner<*>.Entry<*, *>) :
    Function1<EffectScope, EntryRecorder> {
    /**
     * Each call returns a new recorder for the same cache and entry; the scope is not used.
     */
    override fun invoke(scope: EffectScope): EntryRecorder = EntryRecorder(cache, entry)
}
