// Stand-in for a segment of kotlinx.coroutines' lock-free segment lists (internal, not public API).
package al

open class Segment(@JvmField val id: Long) : LinkedNode() {
    @Volatile
    private var removed = false

    fun isRemoved(): Boolean = removed

    fun remove() {
        removed = true
    }
}
