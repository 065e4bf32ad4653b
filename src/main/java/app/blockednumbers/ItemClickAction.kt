/*
 * Calls onClick with its stored item when it is invoked without arguments, in the same way as
 * ClickInvoker.
 */
package app.blockednumbers

import app.model.SelectableItem

class ItemClickAction(
    private val onClick: (SelectableItem) -> Unit,
    private val blockedNumber: SelectableItem,
) : () -> Unit {
    override fun invoke() {
        onClick(blockedNumber)
    }
}
