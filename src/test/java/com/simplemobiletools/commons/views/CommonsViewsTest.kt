/*
 * Drives three commons views with synthetic touch events and clicks under Robolectric: the line
 * colour picker, the pattern tab with its scroll view, and breadcrumbs. Each test records what the
 * view's listener receives and checks it. The picker test runs once per locale, so right-to-left
 * mirroring is covered.
 */
package com.simplemobiletools.commons.views

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonsViewsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Events carry time 0, and y is 10 unless given.
     */
    private fun touch(action: Int, x: Float, y: Float = 10f) = MotionEvent.obtain(0, 0, action, x, y, 0)

    @Test
    fun thePickerTakesTheStripeUnderTheFingerMirroredRightToLeft() {
        for ((qualifiers, expected) in listOf("en" to listOf(1, 4), "ar" to listOf(3, 0))) {
            // Qualifiers change the app's locale, so the picker is built after them inside the
            // loop.
            RuntimeEnvironment.setQualifiers(qualifiers)
            val picked = ArrayList<Pair<Int, Int>>()
            val picker = LineColorPicker(app).apply { listener = LineColorPicker.ColorListener { index, color -> picked += index to color } }
            // Five colours across 500 pixels make stripes 100 wide, and the reported colour is 10
            // + index.
            picker.updateColors(listOf(10, 11, 12, 13, 14), 2)
            picker.layout(0, 0, 500, 50)
            // The picker is not attached to a window, so its bounds are set and its global-layout
            // callbacks are fired by hand.
            picker.viewTreeObserver.dispatchOnGlobalLayout()
            // one stripe is 100 wide; a move over the same stripe tells nothing new, a touch past the edge takes the last one
            listOf(130f, 150f, 900f).forEach { picker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, it)) }
            // Left to right, 130 lands in stripe 1 and 900, past the end, gives 4; right to left,
            // 130 is stripe 3 and 900 gives 0.
            assertEquals(expected.map { it to 10 + it }, picked)
            assertEquals(expected.last(), picker.selectedIndex)
        }
    }

    @Test
    fun aNewPatternIsDrawnTwiceAndAWrongOneIsClearedAfterAMoment() {
        val scroll = MyScrollView(app).apply { addView(android.view.View(app)) }
        val tab = PatternTab(app).apply { scrollView = scroll }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(tab)
        val view = tab.views.patternView.apply { layout(0, 0, 300, 300) }
        var matched = ""
        tab.onPatternMatched = { matched = it }
        fun draw(vararg dots: Int) {
            dots.forEachIndexed { n, dot ->
                val action = if (n == 0) MotionEvent.ACTION_DOWN else if (n == dots.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                // Dots are numbered 0 to 8, row by row, on a 300 × 300 grid, so dot n is touched
                // at the centre of its 100-pixel cell; dot 4 is at (150, 150).
                view.dispatchTouchEvent(touch(action, dot % 3 * 100 + 50f, dot / 3 * 100 + 50f))
                // While a pattern is being drawn, the scroll view refuses touches.
                if (n == 0) assertFalse(scroll.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1f)))
            }
        }
        // The first pattern is taken and cleared at once. A different second one stays on screen,
        // and both it and the hash are cleared after a second.
        draw(0, 1, 2)
        val first = tab.computedHash
        assertEquals(listOf<Int>(), view.pattern)
        draw(0, 4, 8)
        assertEquals(listOf(0, 4, 8), view.pattern)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("", listOf<Int>()), listOf(tab.computedHash, view.pattern))

        // Once a required hash is set, drawing the matching pattern hands that hash to
        // onPatternMatched, and the scroll view takes touches again.
        tab.requiredHash = first
        draw(0, 1, 2)
        assertEquals(first, matched)
        assertTrue(scroll.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1f)))
    }

    @Test
    fun aTappedBreadcrumbIsToldUnlessItIsTheCurrentFolder() {
        val crumbs = Breadcrumbs(app)
        val tapped = ArrayList<Int>()
        crumbs.listener = Breadcrumbs.BreadcrumbsListener { tapped += it }
        crumbs.setBreadcrumb("/storage/emulated/0/")
        // Crumb 3 is the current folder, so only the taps on 0 and 2 reach the listener.
        listOf(0, 2, 3).forEach { crumbs.crumbsRow.getChildAt(it).performClick() }
        assertEquals(listOf(0, 2), tapped)
    }
}
