// Stand-in for RecyclerViewFastScroller (com.qtalk.recyclerviewfastscroller), a fast-scroll library
// that the registry does not serve: the frame that holds the list it scrolls.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
