/*
 * Inserts entities through a shared statement that subclasses fill in through bind.
 */
package app.async

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

abstract class EntityInsertionAdapter<T>(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {

    abstract fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: T)

    fun insert(entity: T) {
        val stmt = acquire()
        // release runs in finally, so the statement is handed back even if bind or the insert
        // throws.
        try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }

    /**
     * Same steps as insert, but returns the row ID from executeInsert, which is -1 when the insert
     * fails.
     */
    fun insertAndGetId(entity: T): Long {
        val stmt = acquire()
        return try {
            bind(stmt, entity)
            stmt.executeInsert()
        } finally {
            release(stmt)
        }
    }
}
