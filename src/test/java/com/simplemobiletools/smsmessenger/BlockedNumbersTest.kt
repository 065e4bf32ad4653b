/*
 * Tests the blocked-numbers Compose screen under Robolectric by reading its semantics tree rather
 * than its views. root finds the Compose host under the decor view and all() flattens its active
 * nodes. shown, act and render all read through nodes(), and act and render idle the main looper
 * after each change. The first test seeds the phone stores through Start, selects a range with two
 * long clicks, toggles one row off, and after each unblock checks both the provider rows from
 * stored() and the screen. The other tests render composables in a bare ComponentActivity, and
 * finish() tears down whichever activity start() last recorded.
 */
package com.simplemobiletools.smsmessenger

import android.app.Activity
import android.os.Looper
import android.provider.BlockedNumberContract.BlockedNumbers
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.blockednumbers.BlockedNumbersScreen
import app.blockednumbers.ListItemRowContent
import app.model.ContributorItem
import com.simplemobiletools.smsmessenger.activities.BlockedNumbersActivity
import com.simplemobiletools.smsmessenger.host.Start
import kotlinx.collections.immutable.persistentListOf
import model.TitleSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockedNumbersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned only by start(); finish() reads it after every test, so each test must start an
     * activity first or the lateinit read throws.
     */
    private lateinit var controller: ActivityController<out Activity>
    private val activity get() = controller.get()

    /**
     * setup() takes the activity through creation to resumed before the controller is kept for
     * finish().
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { controller = it }.get()

    /** Ends the screen, so that no Compose work is left for the next test's looper. */
    @After
    fun finish() {
        // Steps through the lifecycle in order; destroying a resumed activity directly would skip
        // the pause and stop callbacks.
        controller.pause().stop().destroy()
        // The 100 ms idle runs the frame and Compose work that the teardown posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The Compose tree, laid out as the next frame would (a list makes its new rows then). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun root(v: View): SemanticsNode? = if (v is ViewRootForTest) v.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }
    else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { root((v as ViewGroup).getChildAt(it)) }

    /** The shown nodes; a list keeps its removed rows for reuse, deactivated. */
    private fun SemanticsNode.all(): List<SemanticsNode> = if (layoutInfo.isDeactivated) emptyList() else listOf(this) + children.flatMap { it.all() }

    /**
     * Text holds a list of annotated strings, joined with ", "; a node without Text yields "",
     * which callers filter out or never match.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /**
     * The !! fails the test when no Compose host is attached under the decor view.
     */
    private fun nodes() = root(activity.window.decorView)!!.all()

    /** The numbers shown, each with a + when selected. */
    private fun shown() = nodes().filter { it.text().startsWith("+1") }.map { it.text() + if (it.config.getOrNull(SemanticsProperties.Selected) == true) "+" else "" }

    /** Does [action] on the [n]-th node showing [text], or on the row around it. */
    private fun act(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, n: Int = 0): String? {
        // Click handlers can sit on a row rather than on its text node, so the walk climbs from
        // the [n]-th matching node through its parents to the first one that carries the action;
        // an n past the matches throws IndexOutOfBoundsException.
        val node = generateSequence(nodes().filter { it.text() == text }[n]) { it.parent }.first { action in it.config }
        // The Boolean that the action returns is ignored; only its effect is checked.
        node.config[action].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Returns the action's label, so a caller can check how the action is announced, such as
        // "select" for a long click on a row.
        return node.config[action].label
    }

    /** The texts that [content] shows. */
    private fun render(content: @Composable () -> Unit): List<String> {
        // A fresh ComponentActivity hosts the content, which also makes it the activity that
        // finish() destroys.
        start(ComponentActivity::class.java).setContent(content = content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return nodes().map { it.text() }.filter { it.isNotEmpty() }
    }

    /**
     * Reads only the original-number column; use closes the cursor, and the sequence ends at the
     * first moveToNext() that returns false.
     */
    private fun stored() = app.contentResolver.query(BlockedNumbers.CONTENT_URI, arrayOf(BlockedNumbers.COLUMN_ORIGINAL_NUMBER), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun listsTheStoresNumbersSelectsRangesTogglesAndUnblocks() {
        Start.registerPhoneStores()
        // Each entry becomes a blocked number, +15550001 to +15550004 for it = 1..4.
        Start.addPhoneData(app, (1..4).map { "blocked:+1555000$it" })
        start(BlockedNumbersActivity::class.java)
        Start.settle()
        assertEquals(listOf("+15550001", "+15550002", "+15550003", "+15550004"), shown())

        assertEquals("select", act("+15550001", SemanticsActions.OnLongClick))
        // A second long click while one row is selected extends the selection over the range, so
        // rows 1 to 3 end up selected.
        act("+15550003", SemanticsActions.OnLongClick)
        assertEquals(listOf("+15550001+", "+15550002+", "+15550003+", "+15550004"), shown())
        // In selection mode a plain click toggles a row, here removing row 2 from the selection.
        act("+15550002", SemanticsActions.OnClick)
        assertEquals(listOf("+15550001+", "+15550002", "+15550003+", "+15550004"), shown())

        // Picks the third node labelled Unblock; afterwards only the unselected 2 and 4 remain,
        // both in the provider and on screen.
        act("Unblock", SemanticsActions.OnClick, 2)
        Start.settle()
        assertEquals(listOf("+15550002", "+15550004"), stored())
        assertEquals(listOf("+15550002", "+15550004"), shown())

        // Select is clicked before Unblock, and after the unblock the provider holds no numbers.
        act("Select", SemanticsActions.OnClick)
        act("Unblock", SemanticsActions.OnClick, 1)
        Start.settle()
        assertEquals(emptyList<String>(), stored())
        // Keeps only texts that start with "You", so the check holds only while no_blocked_numbers
        // begins that way.
        assertEquals(listOf(app.getString(R.string.no_blocked_numbers)), nodes().map { it.text() }.filter { it.startsWith("You") })
    }

    @Test
    fun contributorsScreenShowsEachContributorAndTheExtras() {
        val contributors = persistentListOf(ContributorItem("Ann", "@ann", "Translator"), ContributorItem("Bob", "@bob", "Developer"))
        // With the flag true the thanks line is shown, and each contributor gets its name plus a
        // "role · handle" line.
        val texts = render { BlockedNumbersScreen({}, true, contributors) }
        assertTrue(texts.containsAll(listOf("Ann", "Translator · @ann", "Bob", "Developer · @bob", "Thank you for your help!")))
        assertFalse("Thank you for your help!" in render { BlockedNumbersScreen({}, false, contributors) })
    }

    @Test
    fun titledRowsShowTheirTitlesAndSubtitles() {
        val rows = persistentListOf(TitleSource("Blocked numbers", "Calls and messages"), TitleSource("Blocked keywords", "Messages"))
        // Two rows render as four texts in row order, each title followed by its subtitle.
        val texts = render { LazyColumn { items(rows.size, itemContent = z0.b_2.c(0, ListItemRowContent(rows, rows), true)) } }
        assertEquals(listOf("Blocked numbers", "Calls and messages", "Blocked keywords", "Messages"), texts)
    }
}
