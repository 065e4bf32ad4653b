/*
 * Tests SettingsActivity's checkboxes, toolbar back button and navigation rows, plus the
 * SettingsLazyScaffold composable. The checkbox test reaches the screen through MainActivity's
 * settings menu and compares the checkboxes with the preferences that loadMessageSettings reads
 * back for sending. Navigation is checked through the component class name of the next started
 * activity. The Compose test finds the semantics root under the decor view, flattens the tree, and
 * invokes the click action of the node that holds the Back description.
 */
package com.simplemobiletools.smsmessenger

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cache.SmsUtils.loadMessageSettings
import app.settings.SettingsLazyScaffold
import com.simplemobiletools.smsmessenger.activities.BlockedNumbersActivity
import com.simplemobiletools.smsmessenger.activities.CustomizationActivity
import com.simplemobiletools.smsmessenger.activities.MainActivity
import com.simplemobiletools.smsmessenger.activities.ManageBlockedKeywordsActivity
import com.simplemobiletools.smsmessenger.activities.SettingsActivity
import com.simplemobiletools.smsmessenger.host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.PreferencesProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun checkboxesShowAndWriteThePreferencesThatSendingReads() {
        Start.registerPhoneStores()
        // commit() writes synchronously, so the screen sees the value when it is created.
        PreferencesProvider.get(app).sharedPreferences.edit().putBoolean("enable_delivery_reports", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.searchMenu.getToolbar().menu.performIdentifierAction(R.id.settings, 0)
        val intent = shadowOf(main).nextStartedActivity
        val binding = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().binding
        // Delivery reports show the stored true; MMS and group messaging start out unchecked.
        assertEquals(listOf(true, false, false), listOf(binding.enableDeliveryReportsCheckbox, binding.mmsCheckbox, binding.groupMessagesCheckbox).map { it.isChecked })

        // Clicking the checkbox itself and clicking the two holder rows each flip their
        // preference.
        binding.enableDeliveryReportsCheckbox.performClick()
        binding.mmsSettingsHolder.performClick()
        binding.groupMessagesHolder.performClick()
        // Reads the preferences back in the form used for sending, so the toggles must reach that
        // path.
        val sending = app.loadMessageSettings()
        assertFalse(sending.shouldSendDeliveryReports)
        assertTrue(sending.isLongMmsEnabled)
        assertTrue(sending.isGroupMmsEnabled)
    }

    @Test
    fun toolbarBackHidesTheKeyboardAndLeaves() {
        val activity = settings()
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so that hiding it can be observed.
        imm.showSoftInput(activity.binding.toolbar, 0)
        // The navigation button has no text, so it is found by its "Back" content description.
        val back = ArrayList<View>().also { activity.binding.toolbar.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        back.single().performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsOpenCustomizationAndTheBlockingScreens() {
        val activity = settings()
        activity.binding.customizeColorsHolder.performClick()
        assertEquals(CustomizationActivity::class.java.name, started(activity))
        // The blocking dialog leads to blocked numbers through its positive button and to blocked
        // keywords through its neutral button.
        for ((button, screen) in listOf(AlertDialog.BUTTON_POSITIVE to BlockedNumbersActivity::class.java, AlertDialog.BUTTON_NEUTRAL to ManageBlockedKeywordsActivity::class.java)) {
            activity.binding.blockingHolder.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            // Idles the looper so the start posted by the dialog button runs before it is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, started(activity))
        }
    }

    /**
     * Reads the semantics root as it stands, with no forced layout, so the caller idles the looper
     * first.
     */
    private fun composeRoot(v: View): SemanticsNode? = if (v is ViewRootForTest) v.semanticsOwner.unmergedRootSemanticsNode
    else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { composeRoot((v as ViewGroup).getChildAt(it)) }

    /**
     * Deactivated nodes are included, since no list rows are removed in this test.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun settingsLazyScaffoldShowsItsTitleAndListAndGoesBack() {
        var backs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SettingsLazyScaffold(title = "Blocked numbers", onBackPressed = { backs++ }) { items(listOf("+15550001", "+15550002")) { Text(it) } }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val nodes = composeRoot(activity.window.decorView)!!.all()
        // Compared as a set, so the check ignores order and duplicate texts.
        assertEquals(setOf("Blocked numbers", "+15550001", "+15550002"), nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toSet())
        // Picks the clickable node whose own subtree has the Back description; single() fails if
        // none matches or several do.
        val back = nodes.single { SemanticsActions.OnClick in it.config && it.all().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") } }
        back.config[SemanticsActions.OnClick].action!!()
        // One invocation must call onBackPressed exactly once.
        assertEquals(1, backs)
    }
}
