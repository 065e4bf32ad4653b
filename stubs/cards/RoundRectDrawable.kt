// Stand-in for CardView's rounded background (cards.RoundRectDrawable), a library internal: corner radius, shadow
// size and padding flags; rebuilding applies the radius.
package cards

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

class RoundRectDrawable(var radius: Float, var shadowSize: Float) : GradientDrawable() {
    var useCompatPadding = false
    var preventCornerOverlap = false

    fun rebuild(bounds: Rect?) {
        cornerRadius = radius
        bounds?.let { setBounds(it) }
    }
}
