package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ui.listeners.LineColorPickerInitializer
import ui.listeners.LineColorPickerTouchListener

/**
 * A line of colour stripes, one picked by touch: the picked one is drawn full height, the others inset. [lineWidth] is
 * the line's width once laid out, [colorCount] the number of [colors], [stripeWidth] a stripe's width, [selectedIndex]
 * the picked index, [stripesMade] whether the stripes are made; [listener] hears of each colour picked.
 */
class LineColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var lineWidth = 0
    var colorCount = 0
    var stripeWidth = 0
    var selectedIndex = 0
    var stripesMade = false
    var colors: List<Int> = emptyList()
    var listener: ColorListener? = null
    /**
     * 8 dp in pixels. Stripes that aren't picked keep this margin at top and bottom.
     */
    private val inset = (8 * resources.displayMetrics.density).toInt()

    /** Told the [index] and the [color] picked. */
    fun interface ColorListener {
        fun colorPicked(index: Int, color: Int)
    }

    init {
        orientation = HORIZONTAL
        val initializer = LineColorPickerInitializer(this)
        // This runs on every global layout of the tree, not only the first.
        viewTreeObserver.addOnGlobalLayoutListener { initializer() }
        setOnTouchListener(LineColorPickerTouchListener(this))
    }

    /** Shows [colors] with the one at [selectedIndex] picked. */
    fun updateColors(colors: List<Int>, selectedIndex: Int) {
        this.colors = colors
        colorCount = colors.size
        this.selectedIndex = selectedIndex
        // Stays unset until laid out. Once laid out, an empty list would divide by zero. For
        // example, 1000 px and 19 colours give stripes 52 px wide, with 12 px left over.
        if (lineWidth != 0) stripeWidth = lineWidth / colorCount
        // Before the stripes exist, only the fields are stored.
        if (stripesMade) {
            makeStripes()
            // makeStripes insets every stripe, so only the picked one is raised back to full
            // height.
            markStripe(this.selectedIndex, false)
        }
    }

    /** Makes one stripe a colour, each [stripeWidth] wide and inset. */
    fun makeStripes() {
        removeAllViews()
        for (color in colors) {
            addView(View(context).apply { setBackgroundColor(color) }, LayoutParams(stripeWidth, LayoutParams.MATCH_PARENT).apply {
                topMargin = inset
                bottomMargin = inset
            })
        }
    }

    /** Draws the stripe at [index] inset when [unselected], else full height. */
    fun markStripe(index: Int, unselected: Boolean) {
        // An index with no stripe is ignored.
        val stripe = getChildAt(index) ?: return
        (stripe.layoutParams as LayoutParams).apply {
            topMargin = if (unselected) inset else 0
            // This copies the top margin just set, so both margins match.
            bottomMargin = topMargin
        }
        stripe.requestLayout()
    }
}
