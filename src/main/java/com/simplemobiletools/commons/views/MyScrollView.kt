package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/** A scroll view that can be held still, so that a gesture inside it isn't taken for a scroll. */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private var isScrollable = true

    fun setScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    /**
     * While the view is held still, touches are neither taken from children nor scrolled, and
     * super isn't called at all.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = isScrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) = isScrollable && super.onTouchEvent(ev)
}
