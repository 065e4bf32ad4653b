/*
 * Composable lambda that calls ItemContent with no modifier and the stored item and selected flag.
 * It skips instead when the changed bits under 0xb equal 2 and the composer is skipping. Only bits
 * 0x70 of changedFlags are passed on.
 */
package app.blockednumbers

import androidx.compose.runtime.Composer
import app.model.SelectableItem

class ItemContentWrapper(
    val item: SelectableItem,
    val selected: Boolean,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ItemContent(null, item, selected, composer, changedFlags and 0x70, 1)
        }
    }
}
