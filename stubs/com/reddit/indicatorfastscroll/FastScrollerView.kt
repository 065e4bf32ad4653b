// Stand-in for IndicatorFastScroll's letter column (com.reddit.indicatorfastscroll.FastScrollerView), which the
// registry does not serve: the letters of a list's sections, one under another beside the list; touching a letter
// scrolls the list to the first item of its section.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FastScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var recyclerView: RecyclerView? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /** Shows a letter for each section of [recyclerView]'s items, the section of an item being [getItemIndicator]'s answer. */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> String?) {
        this.recyclerView = recyclerView
        // Letters are built once per call; unlike the library, adapter changes aren't watched, so
        // call again after them.
        removeAllViews()
        val shown = HashSet<String>()
        for (position in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
            val letter = getItemIndicator(position) ?: continue
            // letters that don't fit the column's height share it
            if (shown.add(letter)) addView(TextView(context).apply { text = letter; tag = position; gravity = Gravity.CENTER }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_MOVE) return super.onTouchEvent(event)
        val letter = (0 until childCount).map(::getChildAt).lastOrNull { it.top <= event.y } ?: return true
        val list = recyclerView ?: return true
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(letter.tag as Int, 0) ?: list.scrollToPosition(letter.tag as Int)
        return true
    }

    companion object {
        /** [setupWithRecyclerView] with the library's defaults for the rest. */
        @JvmStatic
        fun f(view: FastScrollerView, recyclerView: RecyclerView, getItemIndicator: (Int) -> String?) =
            view.setupWithRecyclerView(recyclerView, getItemIndicator)
    }
}
