package ui.listeners

import com.simplemobiletools.commons.views.LineColorPicker

class LineColorPickerInitializer(val colorPicker: LineColorPicker) : Function0<Unit>
{
    override fun invoke(): Unit
    {
        // The width is captured only once. For example, 300 px across 6 colours gives e = 50. If c
        // is 0, e stays 0, which the touch listener treats as not ready.
        if (colorPicker.d == 0)
        {
            colorPicker.d = colorPicker.getWidth()
            if (colorPicker.c != 0)
            {
                colorPicker.e = colorPicker.getWidth() / colorPicker.c
            }
        }
        // h makes a() and the first c(g, false) run only once.
        if (!colorPicker.h)
        {
            colorPicker.h = true
            colorPicker.a()
            colorPicker.c(colorPicker.g, false)
        }
        return Unit
    }
}
