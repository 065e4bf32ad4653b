/*
 * Shows a string in upper case at a fixed 14sp inside a Box with extra-large top padding; by
 * default it uses the theme's primary color on a single line with an ellipsis.
 */
package app.ui.toggles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.theme.appColors
import app.ui.theme.appDimensions

@Composable
fun UpperCaseText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = appColors().primary,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = Box(modifier = Modifier.padding(top = appDimensions().spacing.extraLarge)) {
    // The caller's modifier is applied to the Text, with small horizontal padding appended after
    // it; the outer Box's top padding cannot be changed by callers.
    Text(
        color = color,
        text = text.uppercase(),
        fontSize = 14.sp,
        overflow = overflow,
        maxLines = maxLines,
        modifier = modifier.padding(horizontal = appDimensions().spacing.small)
    )
}
