package app.async

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement as DatabaseAdapter

/**
 * Adds no members; it only fixes the entity type T over DatabaseAdapter.
 */
abstract class BaseEntityAdapter<T>(
    database: RoomDatabase
) : DatabaseAdapter(database)
