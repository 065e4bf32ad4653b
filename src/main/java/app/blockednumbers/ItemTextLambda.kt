/*
 * Composable lambda that draws an entry's label as text. The label is padded by the theme's medium
 * spacing horizontally and its small spacing vertically, on top of the given modifier. When the
 * changed bits under 0xb equal 2 and the composer is skipping, it skips instead.
 */
package app.blockednumbers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.SelectableItem
import theme.AppTheme
import ui.ScreenContentHelpers

class ItemTextLambda(
    val item: SelectableItem,
    val modifier: Modifier
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is converted with toString, so any label type is shown as text.
            val label: String = item.label.toString()
            val horizontalPadding = AppTheme.dimens(composer).spacing.medium
            val verticalPadding = AppTheme.dimens(composer).spacing.small
            ScreenContentHelpers.call(composer) { Text(
                label, modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            ) }
        }
    }
}
