package app.blockednumbers

import androidx.compose.ui.graphics.Color
import app.cache.SmsUtils
import androidx.compose.ui.graphics.toArgb

class NumberValueProvider(
    private val color: Color,
) : () -> Color {

    /**
     * Every call runs the color through SmsUtils.darkenColor between the two conversions. Nothing
     * is cached, so each read repeats the conversion.
     */
    override fun invoke(): Color {
        return Color(SmsUtils.darkenColor(color.toArgb()))
    }
}
