package app.blockednumbers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.SelectableItem
import p0.q3_2
import theme.AppTheme

class ItemTextLambda(
    val item: SelectableItem,
    val modifier: Modifier
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is turned into a String with toString before display.
            val label: String = item.label.toString()
            // Both paddings come from the theme's spacing scale, so they follow theme changes.
            val horizontalPadding = AppTheme.dimens(composer).spacing.medium
            val verticalPadding = AppTheme.dimens(composer).spacing.small
            q3_2.b(
                label, modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 0, 0, 131068
            )
        }
    }
}
