// Stand-in for kotlinx.coroutines' internal dispatched continuation with its reusable-continuation slot.
package dispatch

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

abstract class ReusableContinuationHolder<T> : Continuation<T> {
    @Volatile
    @JvmField
    var reusable: Any? = null

    companion object {
        @JvmField
        val reusableUpdater: AtomicReferenceFieldUpdater<ReusableContinuationHolder<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuationHolder::class.java, Any::class.java, "reusable")
    }
}
