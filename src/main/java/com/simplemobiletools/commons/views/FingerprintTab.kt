package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The fingerprint tab of the security screens, the root of `VcardBinding`'s kind 0 layout. */
class FingerprintTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
