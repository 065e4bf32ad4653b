package ui.listeners

import android.view.MotionEvent
import android.view.View

import com.simplemobiletools.commons.views.LineColorPicker

class LineColorPickerTouchListener
    (val colorPicker: LineColorPicker) : View.OnTouchListener
{
    // This always returns true, so DOWN is consumed and the rest of the gesture keeps arriving.
    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean
    {
        val action: Int = motionEvent.getAction()
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE)
        {
            // lineWidth and stripeWidth stay 0 until the initializer measures the view. Checking
            // stripeWidth also prevents division by zero below.
            if (colorPicker.lineWidth != 0 && colorPicker.stripeWidth != 0)
            {
                // For example, x = 130 with stripeWidth = 50 gives index 2.
                var clickedIndex: Int = motionEvent.getX().toInt() / colorPicker.stripeWidth
                if (colorPicker.context.getResources().getConfiguration().layoutDirection ==
                    View.LAYOUT_DIRECTION_RTL
                )
                {
                    // Mirrors the index for RTL. With 5 colours, index 0 becomes 4.
                    clickedIndex = colorPicker.colors.size - clickedIndex - 1
                }
                // Clamps touches past either edge, such as a move dragged outside the view.
                clickedIndex = Math.max(0, Math.min(clickedIndex, colorPicker.colorCount - 1))
                // selectedIndex and the listener only change when the index differs, so a repeated
                // move over one swatch does nothing.
                if (colorPicker.selectedIndex != clickedIndex)
                {
                    colorPicker.markStripe(colorPicker.selectedIndex, true)
                    colorPicker.selectedIndex = clickedIndex
                    colorPicker.markStripe(clickedIndex, false)
                    if (colorPicker.listener != null)
                    {
                        colorPicker.listener!!.colorPicked(
                            clickedIndex,
                            colorPicker.colors[clickedIndex]
                        )
                    }
                }
            }
        }
        return true
    }
}
