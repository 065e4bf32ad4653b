package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import ui.listeners.BreadcrumbClickListener
import ui.listeners.BreadcrumbTagClickListener

/**
 * The folders of a path [g] in a row [d], one item each from the root; a tap on one tells [m] its index, a tap on the
 * current folder scrolls to it instead.
 */
class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    val d = LinearLayout(context)
    var m: BreadcrumbsListener? = null
    var g = ""
        private set

    /** Told the index of the item tapped. */
    fun interface BreadcrumbsListener {
        fun a(id: Int)
    }

    init {
        addView(d)
    }

    /** Shows the folders of [path]. */
    fun setBreadcrumb(path: String) {
        g = path
        d.removeAllViews()
        var itemPath = ""
        path.trimEnd('/').split('/').forEachIndexed { index, name ->
            itemPath += if (index == 0) name else "/$name"
            d.addView(MyTextView(context).apply {
                text = if (index == 0) name.ifEmpty { "/" } else " > $name"
                tag = jd.c(itemPath.ifEmpty { "/" })
                setOnClickListener(if (index == 0) BreadcrumbClickListener(this@Breadcrumbs, index) else BreadcrumbTagClickListener(this@Breadcrumbs, index))
            })
        }
    }

    /** Scrolls to the current folder, the last item. */
    fun b() {
        d.getChildAt(d.childCount - 1)?.let { scrollTo(it.left, 0) }
    }
}
