package widgets

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.ScreenContentHelpers

/** The app's divider line, in compiled form: [thickness] (dp) and [color] unless [default]'s bits 2 and 4 ask for the usual ones. */
fun AppDivider(thickness: Float, changed: Int, default: Int, color: Long, composer: Composer, modifier: Modifier) = ScreenContentHelpers.call(composer) {
    // A set 2 in default picks the standard thickness and a set 4 the standard colour; color holds
    // Color's packed value as a Long.
    HorizontalDivider(
        modifier,
        if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp,
        if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()),
    )
}
