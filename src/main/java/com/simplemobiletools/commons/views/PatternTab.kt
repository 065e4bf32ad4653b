package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import ui.listeners.PatternTabRunnable
import ui.listeners.PatternTabTouchListener
import java.security.MessageDigest

/**
 * The pattern tab of the security screens: a pattern drawn on its pattern view must give [requiredHash]; with none
 * required, a new pattern is drawn twice, the first one kept as the computed hash. A wrong one is cleared after a
 * moment. [scrollView] is the scroll view holding the tab, held still while a pattern is drawn.
 */
class PatternTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    @JvmField
    val views = Views(PatternView(context))
    var scrollView: MyScrollView? = null
    var requiredHash = ""
    var computedHash = ""
        private set

    /** Told the hash of a pattern that matched. */
    var onPatternMatched: ((String) -> Unit)? = null

    /** The tab's views: [patternView] is the pattern drawn. */
    class Views(@JvmField val patternView: PatternView)

    /** A 3 × 3 grid of dots; a finger joins them into a pattern, told to [onDrawn] when it lifts; [clearPattern] clears it. */
    class PatternView(context: Context) : View(context) {
        val pattern = ArrayList<Int>()
        var onDrawn: (() -> Unit)? = null

        fun clearPattern() {
            pattern.clear()
            invalidate()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Maps the touch to a dot 0..8, numbered by rows. On a 300 × 300 view, x=250 and y=120
            // give row 1, column 2, dot 5. Touches past the edges are clamped to the nearest dot.
            val dot = (event.y * 3 / height).toInt().coerceIn(0, 2) * 3 + (event.x * 3 / width).toInt().coerceIn(0, 2)
            // Each dot joins only once, so passing over it again adds nothing.
            if (dot !in pattern) pattern.add(dot)
            // Down, move and up each add their dot, but only lifting the finger checks the
            // pattern.
            if (event.action == MotionEvent.ACTION_UP) onDrawn?.invoke()
            return true
        }
    }

    init {
        addView(views.patternView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        views.patternView.setOnTouchListener(PatternTabTouchListener(this))
        views.patternView.onDrawn = { checkPattern() }
    }

    fun setComputedHash(hash: String) {
        computedHash = hash
    }

    private fun checkPattern() {
        // The hash is the lower-case hex SHA-1 of the dot numbers joined as digits; dots 0, 4, 8
        // hash "048".
        val hash = MessageDigest.getInstance("SHA-1").digest(views.patternView.pattern.joinToString("").toByteArray()).joinToString("") { "%02x".format(it) }
        when {
            // With no hash required, the first pattern becomes the computed hash and is cleared so
            // that it can be drawn again.
            requiredHash.isEmpty() && computedHash.isEmpty() -> {
                computedHash = hash
                views.patternView.clearPattern()
            }
            // A required hash takes precedence; without one, the second drawing must match the
            // first.
            hash == requiredHash.ifEmpty { computedHash } -> onPatternMatched?.invoke(hash)
            else -> postDelayed(PatternTabRunnable(this), 1000)
        }
    }
}
