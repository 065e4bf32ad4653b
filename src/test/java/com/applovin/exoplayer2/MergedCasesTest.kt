/*
 * Exercises, under Robolectric, classes built with an integer case number: cursor readers, factory
 * methods that hand back what they build, and runnables that forward to a callback or sync an
 * observer tracker. The cursors are MatrixCursor rows built in the test. The tracker case runs
 * against a real in-memory SQLite database, which is closed at the end.
 */
package com.applovin.exoplayer2

import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import androidx.room.e_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.async.ObserverRunnable
import app.async.QueryRunnable
import com.applovin.exoplayer2.b.z_2
import com.applovin.exoplayer2.d.g0_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.h.j_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.components.Component
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MergedCasesTest {
    @Test
    fun eventStoreCasesReadTheirCursor() {
        val blobs = MatrixCursor(arrayOf("payload")).apply { addRow(arrayOf(byteArrayOf(1, 2))); addRow(arrayOf(byteArrayOf(3))) }
        // Case 0 joins the payload blobs of every row in order, so [1, 2] and [3] give [1, 2, 3].
        assertArrayEquals(byteArrayOf(1, 2, 3), g0_2(0).apply(blobs) as ByteArray)
        val cause = IOException("locked")
        // Case 3 wraps the exception it is given, keeping it as the cause.
        assertSame(cause, assertThrows(SynchronizationException::class.java) { g0_2(3).apply(cause) }.cause)
        val times = MatrixCursor(arrayOf("time")).apply { addRow(arrayOf(5L)) }
        assertEquals(5L, z_2(0).apply(times))
        // The cursor's only row was read by the first call, so the second finds none and returns
        // null; an empty cursor given to b0_2 case 0 yields 0.
        assertNull(z_2(0).apply(times))
        assertEquals(0L, b0_2(0).apply(MatrixCursor(arrayOf("time"))))
    }

    @Test
    fun factoriesHandOnWhatTheyMake() {
        val bundle = Bundle()
        // The object made from the bundle keeps that same bundle instance.
        assertSame(bundle, (j_2(0).fromBundle_2(bundle) as x_2).bundle)
        // Given an empty URI and an empty map, b0_2 returns no items and g0_2 returns one.
        assertEquals(0, b0_2(0).a_7(Uri.EMPTY, emptyMap()).size)
        assertEquals(1, g0_2(0).a_7(Uri.EMPTY, emptyMap()).size)
        val components = listOf(Component.of("x", String::class.java))
        // The registrar's list is returned as the same instance.
        assertSame(components, z_2(0).processRegistrar { components })
    }

    @Test
    fun runnablesForwardWhatTheyAreHanded() {
        val failures = ArrayList<Any?>()
        val call = pm.h_2.a_2()
        val error = IllegalStateException()
        val callback = object : pm.d_2 {
            override fun b(call: Any?, error: Throwable) {
                failures.addAll(listOf(call, error))
            }
        }
        // Case 4 passes the call and the error on to the callback's b method, in that order.
        QueryRunnable(4, pm.h_2.a_2.a(call), callback, error).run()
        assertEquals(listOf(call, error), failures)
        var queried = false
        // Case 0 runs the given lambda and then throws NullPointerException, so the flag is
        // checked after the throw.
        assertThrows(NullPointerException::class.java) { QueryRunnable(0, Any(), c5.e_2 { queried = true }, Any()).run() }
        assertTrue(queried)

        // A null name gives an in-memory database; the callbacks are empty because no schema is
        // needed.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val helper = FrameworkSQLiteOpenHelperFactory().create(config)
        val synced = ArrayList<SupportSQLiteDatabase>()
        val database = e_2.Database(helper.writableDatabase, helper)
        // Overriding d records each database the tracker syncs with, in place of its own sync
        // work.
        val tracker = object : e_2.Tracker(e_2.Observers(), e_2.TableCounts(longArrayOf(1, 2)), database) {
            override fun d(db: SupportSQLiteDatabase) {
                synced += db
            }
        }
        val observer = e_2.Observer(intArrayOf(0, 1))
        // The observer is registered under itself, so the run can be seen removing it.
        tracker.j[observer] = observer
        // With e set, the run removes the observer from j and syncs exactly once, with the
        // writable database; without e, the run fails on the uninitialized property.
        ObserverRunnable(e_2(tracker).apply { e = observer }, 0).run()
        assertTrue(tracker.j.isEmpty())
        assertEquals(listOf(helper.writableDatabase), synced)
        assertThrows(UninitializedPropertyAccessException::class.java) { ObserverRunnable(e_2(tracker), 0).run() }
        helper.close()
    }
}
