package app.async

/**
 * Adds no members; it only fixes the entity type T over DatabaseAdapter.
 */
abstract class BaseEntityAdapter<T>(
    database: RoomDatabase
) : DatabaseAdapter(database)
