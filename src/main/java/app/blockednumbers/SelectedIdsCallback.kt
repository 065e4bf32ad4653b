/*
 * Replaces the selection with a set that holds only this item's id, through onSelectionChanged.
 */
package app.blockednumbers

import app.model.SelectableItem

class SelectedIdsCallback(
    private val onSelectionChanged: (Set<Long>) -> Unit,
    private val blockedNumber: SelectableItem,
) : () -> Unit {

    override fun invoke() {
        onSelectionChanged(setOf(blockedNumber.id))
    }
}
