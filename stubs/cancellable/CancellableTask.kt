// Stand-in for kotlinx.coroutines' internal cancellable continuation: its resume mode, delegate, decision and
// state fields (reached through field updaters).
package cancellable

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class CancellableTask<T>(@JvmField val resumeMode: Int, @JvmField val delegate: Continuation<T>) {
    @Volatile
    @JvmField
    var decision: Int = 536870911

    @Volatile
    @JvmField
    var state: Any? = States.active

    @Volatile
    @JvmField
    var parent: Any? = null

    /** Forgets the parent job, so this continuation no longer follows its cancellation. */
    fun detachChild() {
        parent = null
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableTask<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableTask::class.java, Any::class.java, "state")

        @JvmField
        val decisionUpdater: AtomicIntegerFieldUpdater<CancellableTask<*>> =
            AtomicIntegerFieldUpdater.newUpdater(CancellableTask::class.java, "decision")
    }
}
