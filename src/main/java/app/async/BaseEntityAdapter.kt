package app.async

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Adds no members; it only fixes the entity type T over SharedSQLiteStatement.
 */
abstract class BaseEntityAdapter<T>(
    database: RoomDatabase
) : SharedSQLiteStatement(database)
