package extensions

import android.content.Context
import android.graphics.Color
import com.google.android.material.color.MaterialColors

/** The colours the app's views are drawn in. */
object DeviceCapabilities {
    /** The theme's text colour. */
    @JvmStatic
    fun getTextColor(context: Context) = MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK)
}
