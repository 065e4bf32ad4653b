// Stand-in for RecyclerViewFastScroller (com.qtalk.recyclerviewfastscroller), a fast-scroll library that the
// registry does not serve: the frame that holds the list, with a handle that follows the list's scroll and, dragged,
// scrolls it, showing the position in a popup that hides after the drag. The library's own listeners are the app's
// copies in app.scroller.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scroller.PopupHider
import app.scroller.ScrollerAdapterObserver
import app.scroller.ScrollerTouchListener

class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val popupTextView = TextView(context).apply { visibility = GONE; setBackgroundColor(Color.DKGRAY); setTextColor(Color.WHITE) }
    private val handle = View(context).apply { setBackgroundColor(Color.GRAY) }
    private var recyclerView: RecyclerView? = null

    /** The list's scroll range, measured again when 0. */
    @JvmField
    var contentHeight = 0

    /** The position the handle last scrolled to, -1 when none. */
    @JvmField
    var previousPosition = -1

    override fun onFinishInflate() {
        super.onFinishInflate()
        val density = resources.displayMetrics.density
        addView(handle, LayoutParams((8 * density).toInt(), (48 * density).toInt(), Gravity.END))
        addView(popupTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        handle.setOnTouchListener(ScrollerTouchListener(this))
    }

    fun attachFastScrollerToRecyclerView(list: RecyclerView) {
        recyclerView = list
        list.adapter?.registerAdapterDataObserver(ScrollerAdapterObserver(this))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (contentHeight == 0) contentHeight = recyclerView.computeVerticalScrollRange()
                val scrollable = contentHeight - recyclerView.computeVerticalScrollExtent()
                if (scrollable > 0) handle.y = recyclerView.computeVerticalScrollOffset().toFloat() / scrollable * (height - handle.height)
            }
        })
    }

    companion object {
        @JvmStatic
        fun animateVisibility(view: View, visible: Boolean) {
            view.animate().alpha(if (visible) 1f else 0f).withEndAction { view.visibility = if (visible) VISIBLE else GONE }.start()
        }

        /** Scrolls the list to where the handle is dragged; the popup shows the position until a second after the drag. */
        @JvmStatic
        fun handleTouch(scroller: RecyclerViewFastScroller, event: MotionEvent): Boolean {
            val list = scroller.recyclerView ?: return false
            val count = list.adapter?.itemCount ?: 0
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    val fraction = ((scroller.handle.y + event.y) / scroller.height).coerceIn(0f, 1f)
                    val position = (fraction * (count - 1)).toInt().coerceAtLeast(0)
                    if (position != scroller.previousPosition && count > 0) list.scrollToPosition(position)
                    scroller.previousPosition = position
                    scroller.popupTextView.text = (position + 1).toString()
                    scroller.popupTextView.alpha = 1f
                    scroller.popupTextView.visibility = VISIBLE
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scroller.postDelayed(PopupHider(scroller), 1000)
            }
            return true
        }
    }
}
