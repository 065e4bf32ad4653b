package app.blockednumbers

import androidx.compose.ui.graphics.Color
import app.cache.SmsUtils
import com.google.android.play.core.appupdate.d_2

class NumberValueProvider(
    private val color: Color,
) : () -> Color {

    /**
     * Every call runs the color through SmsUtils.darkenColor between the two d_2 calls. Nothing
     * is cached, so each read repeats the conversion.
     */
    override fun invoke(): Color {
        return d_2.c(SmsUtils.darkenColor(d_2.J(color)))
    }
}
