/*
 * Centres a caller-supplied title slot in a full-width box with horizontal padding on both sides.
 * Text inside the title picks up the theme's primary colour and body font family.
 */
package app.ui.toggles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun TitledContainer(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spacing.extraLarge, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // ProvideTextStyle merges with the current text style, so only the colour and font family
        // are overridden and all other style fields are inherited.
        ProvideTextStyle(
            value = TextStyle(
                color = AppTheme.colors.primary,
                fontFamily = AppTheme.typography.bodyLarge.fontFamily
            ),
            content = title
        )
    }
}
