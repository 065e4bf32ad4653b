// Stand-in for a lock-free linked-list node of kotlinx.coroutines' internals (not public API).
package al

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LinkedNode {
    @Volatile
    @JvmField
    var next: Any? = null

    companion object {
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "next")
    }
}
