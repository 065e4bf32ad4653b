/*
 * Click action that adds the item's id to the selected set, or removes it, replacing the state
 * with a new set so readers observe the change.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableState
import app.model.SelectableItem

class ToggleSelectionAction(
    val selected: Boolean,
    val selectedIdsState: MutableState<Set<Long>>,
    val item: SelectableItem
) : () -> Unit {
    override fun invoke() {
        // The selected value was captured when the action was built, not read from the set at
        // click time.
        if (selected) {
            selectedIdsState.value = selectedIdsState.value - item.id
        } else {
            selectedIdsState.value = selectedIdsState.value + item.id
        }
    }
}
