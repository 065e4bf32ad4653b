package app.blockednumbers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.ContributorItem
import kotlinx.collections.immutable.persistentListOf
import model.TitleSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BlockedNumbersScreenTest {
    private fun root(v: View): SemanticsNode? = if (v is ViewRootForTest) v.semanticsOwner.unmergedRootSemanticsNode
    else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { root((v as ViewGroup).getChildAt(it)) }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The texts that [content] shows. */
    private fun render(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return root(activity.window.decorView)!!.texts()
    }

    @Test
    fun contributorsScreenShowsEachContributorAndTheExtras() {
        val contributors = persistentListOf(ContributorItem("Ann", "@ann", "Translator"), ContributorItem("Bob", "@bob", "Developer"))
        val texts = render { BlockedNumbersScreen({}, true, contributors) }
        assertTrue(texts.containsAll(listOf("Ann", "Translator · @ann", "Bob", "Developer · @bob", "Thank you for your help!")))
        assertFalse("Thank you for your help!" in render { BlockedNumbersScreen({}, false, contributors) })
    }

    @Test
    fun titledRowsShowTheirTitlesAndSubtitles() {
        val rows = persistentListOf(TitleSource("Blocked numbers", "Calls and messages"), TitleSource("Blocked keywords", "Messages"))
        val texts = render { LazyColumn { items(rows.size, itemContent = z0.b_2.c(0, ListItemRowContent(rows, rows), true)) } }
        assertEquals(listOf("Blocked numbers", "Calls and messages", "Blocked keywords", "Messages"), texts)
    }
}
