// Stand-in for WorkManager's paths of its database (workdb.WorkDatabasePaths; the library keeps these private): the
// log tag and the suffixes of SQLite's extra files.
package workdb

import androidx.work.Logger

object WorkDatabasePaths {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val DATABASE_EXTRA_FILES = arrayOf("-journal", "-shm", "-wal")
}
