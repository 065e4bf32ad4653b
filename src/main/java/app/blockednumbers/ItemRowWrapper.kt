/*
 * Composable lambda that calls ItemRow again with the stored index, click handlers and icon
 * colour. It ignores its changed argument and passes changedFlags, with 1 OR-ed in, through
 * vk.h0_2.u, along with changedFlags2 unchanged.
 */
package app.blockednumbers

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class ItemRowWrapper(
    val index: Int,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
    val icon: Color,
    val changedFlags: Int,
    val changedFlags2: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ItemRow(
            index,
            onClick,
            onLongClick,
            icon,
            composer,
            vk.h0_2.u(changedFlags or 1),
            changedFlags2
        )
    }
}
