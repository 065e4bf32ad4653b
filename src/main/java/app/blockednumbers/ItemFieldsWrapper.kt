/*
 * Composable lambda that calls ItemContent again with the stored modifier, item and selected flag.
 * It ignores its own changed argument and passes changedFlags, with 1 OR-ed in, through vk.h0_2.u,
 * plus changedFlags2 unchanged.
 */
package app.blockednumbers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.SelectableItem

class ItemFieldsWrapper(
    val modifier: Modifier,
    val item: SelectableItem,
    val selected: Boolean,
    val changedFlags: Int,
    val changedFlags2: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ItemContent(
            modifier,
            item,
            selected,
            composer,
            vk.h0_2.u(changedFlags or 1),
            changedFlags2
        )
    }
}
