package ui.listeners

import android.view.MotionEvent
import android.view.View

import com.simplemobiletools.commons.views.PatternTab

class PatternTabTouchListener(val patternTab: PatternTab) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event throws here.
        when (event!!.action) {
            // Scrolling in scrollView is paused while the finger is down. Returning false lets the view
            // still handle the touch.
            MotionEvent.ACTION_DOWN-> { patternTab.scrollView?.setScrollable(false) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL-> { patternTab.scrollView?.setScrollable(true) }
        }
        return false
    }
}
