// Stand-in for Room's multi-instance invalidation client under its obfuscated name (androidx.room.e_2),
// a library internal with no public counterpart: the tracker's observers, told which tables changed, and the
// client's own observer [e].
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class e_2(@JvmField val b: Tracker) {
    @JvmField
    var e: Observer? = null

    /** An observer that stands for another process; it is not told of local changes. */
    class a

    /**
     * The invalidation tracker: [j] maps each observer to what notifies it, and is its own lock; [i] counts the
     * observers of each table; [d] syncs the change triggers of the database [a] (Room's own SQL, not kept here).
     */
    open class Tracker(@JvmField val j: Observers, @JvmField val i: TableCounts, @JvmField val a: Database) {
        open fun d(db: SupportSQLiteDatabase) {}
    }

    /** The observers by key; [d] takes one out and returns it. */
    class Observers : LinkedHashMap<Any, Observer>() {
        fun d(key: Any): Observer? = remove(key)
    }

    /** An observer of the tables with the ids [b]; told their names by [b] when they change. */
    open class Observer(@JvmField val b: IntArray) {
        open fun b(tables: Array<String>) {}
    }

    /** How many observers watch each table, by table id. */
    class TableCounts(@JvmField val counts: LongArray) {
        /** Drops one observer of each table; true when a table lost its last one, so the triggers must change. */
        @Synchronized
        fun c(tableIds: IntArray): Boolean {
            var changed = false
            for (id in tableIds) if (--counts[id] == 0L) changed = true
            return changed
        }
    }

    /** The tracked database: [a] while it is open, and its open helper from [g]. */
    class Database(@JvmField var a: SupportSQLiteDatabase?, private val helper: SupportSQLiteOpenHelper) {
        fun g(): SupportSQLiteOpenHelper = helper
    }
}
