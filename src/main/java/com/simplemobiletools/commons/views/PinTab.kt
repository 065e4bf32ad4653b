package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The PIN tab of the security screens: the digits entered so far. */
class PinTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var pin = ""

    /** Enters [digit]. */
    fun enterDigit(digit: String) {
        // Appends [digit] as given, with no limit on length and no check of the characters.
        pin += digit
    }
}
