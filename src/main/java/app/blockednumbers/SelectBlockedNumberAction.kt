/*
 * Long-click action that adds one item's id to selectedIds and returns true to report the action
 * as handled. An id that is already present leaves the set unchanged.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableState
import app.model.SelectableItem

class SelectBlockedNumberAction(
    private val selectedIds: MutableState<Set<Long>>,
    private val blockedNumber: SelectableItem,
) : () -> Boolean {

    override fun invoke(): Boolean {
        selectedIds.value = selectedIds.value + blockedNumber.id
        return true
    }
}
