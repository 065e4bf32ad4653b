/*
 * Checks that SqlQuery binds each kind of argument, in order, to a prepared statement, and that
 * the rows come back through the platform SQLite driver. Values are inserted with one query and
 * read back with another that binds a double and a string in its WHERE clause.
 */
package app.sqlite.query

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqlQueryTest {
  @Test
  fun bindsEachArgumentByTypeAndRunsOnTheAppsSqlite() {
    // The database directory is created before the file is opened, so the driver has a folder to
    // write into.
    val path = RuntimeEnvironment.getApplication().getDatabasePath("queries.db").apply { parentFile!!.mkdirs() }.path
    val db = AndroidSQLiteDriver().open(path)
    // Columns have no declared type, so each value keeps the storage class it was bound with.
    db.execSQL("CREATE TABLE t (n, blob, f, d, l, i, s, b, text, yes, no)")
    val values = arrayOf<Any?>(null, byteArrayOf(1, 2), 1.5f, 2.25, 1L shl 40, 7, 8.toShort(), 9.toByte(), "hi", true, false)
    val insert = SqlQuery("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values)
    db.prepare(insert.sql).use { insert.bindTo(it); it.step() }

    val select = SqlQuery("SELECT * FROM t WHERE d = ? AND text = ?", arrayOf(2.25, "hi"))
    db.prepare(select.sql).use {
      select.bindTo(it)
      assertTrue(it.step())
      assertTrue(it.isNull(0))
      assertArrayEquals(byteArrayOf(1, 2), it.getBlob(1))
      // A Float binds as a double, so 1.5f reads back as 1.5. Long, Int, Short and Byte all read
      // back as longs.
      assertEquals(listOf(1.5, 2.25), listOf(it.getDouble(2), it.getDouble(3)))
      assertEquals(listOf(1L shl 40, 7L, 8L, 9L), (4..7).map(it::getLong))
      assertEquals("hi", it.getText(8))
      // Booleans are bound as 1 and 0.
      assertEquals(listOf(1L, 0L), listOf(it.getLong(9), it.getLong(10)))
    }
    // A query with no arguments still accepts bindTo, which then binds nothing; the table holds
    // exactly the one inserted row.
    val count = SqlQuery("SELECT count(*) FROM t")
    db.prepare(count.sql).use { count.bindTo(it); it.step(); assertEquals(1L, it.getLong(0)) }

    // A List has no bind type, so bindTo refuses it with IllegalArgumentException.
    val wrong = SqlQuery("SELECT ?", arrayOf(listOf(1)))
    db.prepare(wrong.sql).use { assertThrows(IllegalArgumentException::class.java) { wrong.bindTo(it) } }
    db.close()
  }
}
