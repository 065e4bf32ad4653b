// Stand-in for Room's auto-closer under its obfuscated name (androidx.room.c), a library internal with no public
// counterpart that the merged app.async.CleanupRunnable closes: [l] is its lock, [g] whether it is open,
// [i] the invalidation tracker whose triggers [d] resets, [h] the database it closes.
package androidx.room

import java.io.Closeable

class c(@JvmField val i: Tracker, @JvmField var h: Closeable?) {
    @JvmField
    val l = Any()

    @JvmField
    var g = true

    fun interface Tracker {
        fun d()
    }
}
