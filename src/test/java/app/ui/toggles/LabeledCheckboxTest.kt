/*
 * Taps a LabeledCheckbox row, set into a ComponentActivity by Compose, and records what its
 * onCheckedChange callback receives, once with the box enabled and once disabled. The main looper
 * is advanced after setting content and after each touch event. This lets composition, layout and
 * click handling run before the values are read.
 */
package app.ui.toggles

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LabeledCheckboxTest {
    /** The values that a tap on the row passes on, while the box is [enabled]. */
    private fun tap(enabled: Boolean): List<Boolean> {
        val passed = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LabeledCheckbox(label = "Archive", enabled = enabled, onCheckedChange = { passed += it }) }
        val looper = shadowOf(Looper.getMainLooper()).apply { idleFor(Duration.ofMillis(100)) }
        // The Compose host view is the first child of the content frame, and touches go to it at a
        // point inside the row.
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The event time is offset by the action code, so the up event comes one millisecond
            // after the down (ACTION_DOWN is 0, ACTION_UP is 1).
            content.dispatchTouchEvent(MotionEvent.obtain(time, time + action, action, 40f, 10f, 0))
            looper.idleFor(Duration.ofMillis(100))
        }
        return passed
    }

    @Test
    fun aTapOnTheRowTogglesOnlyWhileEnabled() {
        // When enabled, one tap passes true exactly once; when disabled, the same tap passes
        // nothing.
        assertEquals(listOf(true), tap(enabled = true))
        assertEquals(emptyList<Boolean>(), tap(enabled = false))
    }
}
