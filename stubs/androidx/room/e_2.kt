// Stand-in for Room's multi-instance invalidation client under its obfuscated name (androidx.room.e_2),
// a library internal with no public counterpart: the tracker's observers, told which tables changed.
package androidx.room

class e_2(@JvmField val b: Tracker) {
    /** An observer that stands for another process; it is not told of local changes. */
    class a

    /** The invalidation tracker: [j] maps each observer to what notifies it, and is its own lock. */
    class Tracker(@JvmField val j: MutableMap<Any, Observer>)

    fun interface Observer {
        fun b(tables: Array<String>)
    }
}
