package ui.listeners

import com.simplemobiletools.commons.views.LineColorPicker

class LineColorPickerInitializer(val colorPicker: LineColorPicker) : Function0<Unit>
{
    override fun invoke(): Unit
    {
        // The width is captured only once. For example, 300 px across 6 colours gives stripeWidth = 50.
        // If colorCount is 0, stripeWidth stays 0, which the touch listener treats as not ready.
        if (colorPicker.lineWidth == 0)
        {
            colorPicker.lineWidth = colorPicker.getWidth()
            if (colorPicker.colorCount != 0)
            {
                colorPicker.stripeWidth = colorPicker.getWidth() / colorPicker.colorCount
            }
        }
        // stripesMade makes makeStripes() and the first markStripe(selectedIndex, false) run only once.
        if (!colorPicker.stripesMade)
        {
            colorPicker.stripesMade = true
            colorPicker.makeStripes()
            colorPicker.markStripe(colorPicker.selectedIndex, false)
        }
        return Unit
    }
}
