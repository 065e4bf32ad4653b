/*
 * Draws a full-width row with a label, an optional sub-label and a trailing checkbox, where
 * tapping either the row or the box reports the toggled value. Text colours are chosen from the
 * enabled flag and from whether dark theme or high contrast is on. The row's click handler and the
 * checkbox share one interaction source, so a press on either one feeds the same interaction
 * stream.
 */
package app.ui.toggles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.createDefaultColors
import app.ui.contrast.isHighContrastEnabled
import app.ui.interaction.AppRippleTheme
import app.ui.theme.isDarkThemeActive

@Composable
internal fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    subLabel: String? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    colors: CheckboxColors = createDefaultColors(checkedThumbColor = AppTheme.colors.primary, AppTheme.colors.outline),
) {
    // Remembered so the row's clickable and the checkbox keep sharing the same source across
    // recompositions instead of getting a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // True if either dark theme or the high-contrast setting is on; both are handled the same way
    // below.
    val highContrast = isDarkThemeActive() || isHighContrastEnabled()
    
    // Disabled text falls back to a fixed gray, with Gray used in dark or high-contrast mode and
    // LightGray otherwise.
    val labelTextColor = when {
        enabled -> AppTheme.colors.onBackground
        highContrast -> Color.Gray
        else -> Color.LightGray
    }
    
    // While enabled the sub-label is drawn half transparent
    val subLabelTextColor = when {
        enabled -> when {
            highContrast -> Color.White.copy(alpha = 0.5f)
            else -> Color.DarkGray.copy(alpha = 0.5f)
        }
        // Disabled sub-labels use the same grays as the disabled label.
        highContrast -> Color.Gray
        else -> Color.LightGray
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = LocalIndication.current, enabled = enabled) {
                // The whole row toggles, passing the negation of the current checked value; with a
                // null callback, or while disabled, a tap does nothing.
                onCheckedChange?.invoke(!checked)
            }
            .padding(
                horizontal = 20.dp,
                vertical = 6.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the text column take all width left after the checkbox, which pushes the
        // checkbox to the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                modifier = Modifier.padding(end = AppTheme.dimens.spacing.extraLarge),
                text = label,
                color = labelTextColor,
                fontSize = 14.sp,
            )

            // Hidden for null, empty or whitespace-only sub-labels. orEmpty keeps the inner Text's
            // argument non-null.
            AnimatedVisibility(
                visible = !subLabel.isNullOrBlank(),
            ) {
                Text(
                    modifier = Modifier.padding(end = AppTheme.dimens.spacing.extraLarge),
                    text = subLabel.orEmpty(),
                    color = subLabelTextColor,
                )
            }
        }

        // The ripple theme is provided only around the checkbox; the row's indication is read from
        // LocalIndication outside this scope.
        CompositionLocalProvider(LocalRippleTheme provides AppRippleTheme) {
            Checkbox(
                checked = checked,
                onCheckedChange = remember(onCheckedChange) { ToggleCallback(onCheckedChange) },
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource,
            )
        }
    }
}
