/*
 * Binds one item to a click handler so that the handler can be called with no arguments.
 */
package app.blockednumbers

import app.model.SelectableItem

class ClickInvoker(
    private val onClick: (SelectableItem) -> Unit,
    private val blockedNumber: SelectableItem,
) : () -> Unit {

    override fun invoke() {
        onClick(blockedNumber)
    }
}
