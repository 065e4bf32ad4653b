package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ui.listeners.LineColorPickerInitializer
import ui.listeners.LineColorPickerTouchListener

/**
 * A line of colour stripes, one picked by touch: the picked one is drawn full height, the others inset. [d] is the
 * line's width once laid out, [c] the number of colours [i], [e] a stripe's width, [g] the picked index, [h] whether
 * the stripes are made; [j] hears of each colour picked.
 */
class LineColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var d = 0
    var c = 0
    var e = 0
    var g = 0
    var h = false
    var i: List<Int> = emptyList()
    var j: ColorListener? = null
    private val inset = (8 * resources.displayMetrics.density).toInt()

    /** Told the [index] and the [color] picked. */
    fun interface ColorListener {
        fun a(index: Int, color: Int)
    }

    init {
        orientation = HORIZONTAL
        val initializer = LineColorPickerInitializer(this)
        viewTreeObserver.addOnGlobalLayoutListener { initializer() }
        setOnTouchListener(LineColorPickerTouchListener(this))
    }

    /** Shows [colors] with the one at [selectedIndex] picked. */
    fun updateColors(colors: List<Int>, selectedIndex: Int) {
        i = colors
        c = colors.size
        g = selectedIndex
        if (d != 0) e = d / c
        if (h) {
            a()
            c(g, false)
        }
    }

    /** Makes one stripe a colour, each [e] wide and inset. */
    fun a() {
        removeAllViews()
        for (color in i) {
            addView(View(context).apply { setBackgroundColor(color) }, LayoutParams(e, LayoutParams.MATCH_PARENT).apply {
                topMargin = inset
                bottomMargin = inset
            })
        }
    }

    /** Draws the stripe at [index] inset when [unselected], else full height. */
    fun c(index: Int, unselected: Boolean) {
        val stripe = getChildAt(index) ?: return
        (stripe.layoutParams as LayoutParams).apply {
            topMargin = if (unselected) inset else 0
            bottomMargin = topMargin
        }
        stripe.requestLayout()
    }
}
