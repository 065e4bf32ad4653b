package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import ui.listeners.BreadcrumbClickListener
import ui.listeners.BreadcrumbTagClickListener

/**
 * The folders of a path [currentPath] in a row [crumbsRow], one item each from the root; a tap on one tells [listener] its index, a tap on the
 * current folder scrolls to it instead.
 */
class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    val crumbsRow = LinearLayout(context)
    var listener: BreadcrumbsListener? = null
    var currentPath = ""
        private set

    /** Told the index of the item tapped. */
    fun interface BreadcrumbsListener {
        fun onBreadcrumbClick(index: Int)
    }

    init {
        addView(crumbsRow)
    }

    /** Shows the folders of [path]. */
    fun setBreadcrumb(path: String) {
        currentPath = path
        // Every call rebuilds all the items from scratch.
        crumbsRow.removeAllViews()
        var itemPath = ""
        // Trailing slashes are dropped before splitting. So "/sdcard/DCIM/" gives the names "",
        // "sdcard" and "DCIM", and an empty path gives one empty name.
        path.trimEnd('/').split('/').forEachIndexed { index, name ->
            itemPath += if (index == 0) name else "/$name"
            crumbsRow.addView(MyTextView(context).apply {
                text = if (index == 0) name.ifEmpty { "/" } else " > $name"
                tag = jd.PathItem(itemPath.ifEmpty { "/" })
                // The root item gets its own kind of listener; each item's listener is given its
                // index.
                setOnClickListener(if (index == 0) BreadcrumbClickListener(this@Breadcrumbs, index) else BreadcrumbTagClickListener(this@Breadcrumbs, index))
            })
        }
    }

    /** Scrolls to the current folder, the last item. */
    fun scrollToCurrent() {
        // With no items, nothing scrolls.
        crumbsRow.getChildAt(crumbsRow.childCount - 1)?.let { scrollTo(it.left, 0) }
    }
}
