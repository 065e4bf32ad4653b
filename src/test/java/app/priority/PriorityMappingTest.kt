/*
 * Checks, under Robolectric, how priorities convert to and from stored integers. It also checks
 * how three dispatchers turn what they read into objects: database rows into transport contexts, a
 * JSON object into a binary image, and work records into work info. The database part builds a
 * throwaway in-memory SQLite schema with only the columns the query needs.
 */
package app.priority

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.x_2
import app.core.TaskDispatcher
import app.core.TypedDispatcher
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import java.io.StringReader
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.BinaryImage
import text.input.t0_2
import work.WorkRecord

@RunWith(RobolectricTestRunner::class)
class PriorityMappingTest {
    @Test
    fun codesAndPrioritiesMapBothWays() {
        // Round trip over every enum value, then the fixed codes: DEFAULT is 0, VERY_LOW is 1 and
        // HIGHEST is 2. A code with no priority, such as 3, throws with the value in the message.
        for (priority in Priority.values()) assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)))
        assertEquals(listOf(0, 1, 2), listOf(Priority.DEFAULT, Priority.VERY_LOW, Priority.HIGHEST).map(PriorityMapping::toValue))
        val error = assertThrows(IllegalArgumentException::class.java) { PriorityMapping.fromValue(3) }
        assertEquals("Unknown Priority for value 3", error.message)
    }

    @Test
    fun dispatchersRunTheirCasesOnWhatTheyRead() {
        // Passing null creates an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        // Extras are stored as Base64 text. A NULL extras column must come back as null, not as an
        // empty array.
        val extras = Base64.encodeToString(byteArrayOf(7), Base64.DEFAULT)
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 1, NULL), (2, 'fll', 2, ?), (3, 'idle', 0, NULL)", arrayOf(extras))
        // Context 3 has no events, so it must be left out; context 2 has two events but must
        // appear only once.
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (2), (2)")
        // The event store's query reads the contexts that have events; TypedDispatcher makes each row a context.
        val contexts = (t0_2(0).apply(db) as List<*>).map { it as TransportContext }.sortedBy { it.backendName }
        // The contexts are sorted by backend name first, so the check does not depend on row
        // order; stored priorities 1 and 2 map to VERY_LOW and HIGHEST.
        assertEquals(listOf("cct", "fll"), contexts.map { it.backendName })
        assertEquals(listOf(Priority.VERY_LOW, Priority.HIGHEST), contexts.map { it.priority })
        assertNull(contexts[0].extras)
        assertArrayEquals(byteArrayOf(7), contexts[1].extras)

        val json = """{"name":"libsms.so","size":4,"uuid":"YWJj","skipped":[1],"baseAddress":16}"""
        // Case 0 reads each known key into its field. The unknown skipped array is passed over,
        // and size and baseAddress come back as Long.
        val image = TypedDispatcher(0).parse(JsonReader(StringReader(json))) as BinaryImage
        assertEquals(listOf<Any?>("libsms.so", 4L, "abc", 16L), listOf(image.name, image.size, image.uuid, image.baseAddress))

        // The id is stored as a string and must come back as a UUID equal to UUID(0, 1). Progress
        // must be the same Data instance, and a null list gives null.
        val record = WorkRecord.Info(UUID(0, 1).toString(), WorkInfo.State.RUNNING, Data.EMPTY, listOf("sync"), emptyList(), 2, 3)
        val info = (TaskDispatcher(0).apply(listOf(record)) as List<*>).single() as x_2
        assertEquals(listOf<Any>(UUID(0, 1), WorkInfo.State.RUNNING, 2, 3), listOf(info.id, info.state, info.runAttemptCount, info.generation))
        assertSame(Data.EMPTY, info.progress)
        assertNull(TaskDispatcher(0).apply(null))
    }
}
