/*
 * Checks Compose state-saving helpers under Robolectric: a list saver round-tripping a pair, a
 * holder that moves its saved value when its registry changes, JSON path lookups, and text helpers
 * around a selection or over spans in a range. The SaverScope accepts any value but a Thread,
 * which gives the saver something to refuse.
 */
package app.compose.util

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import input.EditingValue
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.Span

@RunWith(RobolectricTestRunner::class)
class SaversTest {
    private val scope = SaverScope { it !is Thread }
    private val pairSaver = ComposeUtils.listSaver({ listOf((it as Pair<*, *>).first, it.second) }, { Pair(it[0], it[1]) })

    @Test
    fun listSaverValidatesAndRestores() {
        val saved = pairSaver.save(scope, Pair("a", null))
        assertEquals(listOf("a", null), saved)
        assertEquals(Pair("a", null), pairSaver.restore(saved!!))
        // An empty list from the save function gives null, not an empty saved list.
        assertNull(ComposeUtils.listSaver({ emptyList() }, { it }).save(scope, 1))
        val error = assertThrows(IllegalArgumentException::class.java) { pairSaver.save(scope, Pair(Thread(), 1)) }
        assertEquals("item can't be saved", error.message)
    }

    @Test
    fun stateUpdateActionMovesTheHolderToANewRegistry() {
        val first = SaveableStateRegistry(null) { true }
        val second = SaveableStateRegistry(null) { true }
        val holder = StateHolder<Any?>(pairSaver, first, "pair", Pair(1, 2), arrayOf())
        holder.notifyChanged()
        // Same registry: the new value replaces the old under the key, and performSave lists it
        // once.
        StateUpdateAction(holder, pairSaver, first, "pair", Pair(3, 4), arrayOf()).invoke()
        assertEquals(listOf(listOf(3, 4)), first.performSave()["pair"])
        // A different registry: the holder moves over, so the key appears in the second and is
        // gone from the first.
        StateUpdateAction(holder, pairSaver, second, "pair", Pair(5, 6), arrayOf()).invoke()
        assertSame(second, holder.current)
        assertEquals(listOf(listOf(5, 6)), second.performSave()["pair"])
        assertNull(first.performSave()["pair"])
    }

    @Test
    fun dictHelpersFollowThePath() {
        val dict = JSONObject("""{"a": {"b": 5}}""")
        assertEquals(5, ComposeUtils.resolveDictProperty("getDictInteger", listOf(dict, "a", "b")))
        assertEquals(5, ComposeUtils.getDictValue(listOf(dict, "a", "b"), 0, true))
        // A missing key on the way gives the fallback 0, where resolveDictProperty throws for a
        // missing key.
        assertEquals(0, ComposeUtils.getDictValue(listOf(dict, "x", "b"), 0, true))
        val error = assertThrows(IllegalStateException::class.java) {
            ComposeUtils.resolveDictProperty("getDictInteger", listOf(dict, "a", "c"))
        }
        assertTrue(error.message!!, error.message!!.contains("getDictInteger(<dict>, 'a', 'c')]. Missing property \"c\" in the dict."))
    }

    @Test
    fun textHelpersAroundTheSelection() {
        // The selection packs start 3 in the high 32 bits and end 8 in the low ones, covering "lo
        // wo".
        val value = EditingValue(AnnotatedString("hello world"), (3L shl 32) or 8L)
        // Up to five characters end at start 3, so only "hel" remains; the text after begins at
        // end 8, giving "rld".
        assertEquals("hel", ComposeUtils.textBeforeCursor(value, 5).text)
        assertEquals("rld", ComposeUtils.textAfterCursor(value, 5).text)
        assertEquals("lo wo", ComposeUtils.selectedText(value).text)
        // Offset 6 lies in "two", which begins at 4; its line ends at 7, the newline.
        assertEquals(4, ComposeUtils.findLineStart(6, "one\ntwo\nthree"))
        assertEquals(7, ComposeUtils.findLineEnd(5, "one\ntwo\nthree"))
        // the spans met by a range, also from a gap between spans or from the end of the text
        val spans = arrayListOf(Span(0, 3, 0, 0, 0f, 1f), Span(3, 5, 1, 1, 1f, 2f), Span(6, 9, 2, 2, 2f, 3f))
        fun met(start: Int, end: Int) = mutableListOf<Int>().also { met -> ComposeUtils.forEachInRange(spans, (start.toLong() shl 32) or end.toLong()) { met += it.startOffset } }
        assertEquals(listOf(3, 6), met(4, 7))
        assertEquals(listOf(6), met(5, 8))
        assertEquals(emptyList<Int>(), met(9, 9))
    }
}
