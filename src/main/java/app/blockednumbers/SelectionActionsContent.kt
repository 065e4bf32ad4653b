/*
 * Composable that builds two callbacks for one item and passes them to BlockedNumberActions. One
 * callback sets the selection to just that item, and the other forwards the item to onAction.
 */
package app.blockednumbers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.SelectableItem

class SelectionActionsContent(
    private val onSelectionChanged: (Set<Long>) -> Unit,
    private val blockedNumber: SelectableItem,
    private val onAction: (SelectableItem) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each callback is remembered with its handler and the item as keys, so
        // BlockedNumberActions gets the same instance across recompositions until one of them
        // changes.
        val selectedCallback = remember(onSelectionChanged, blockedNumber) {
            SelectedIdsCallback(
                onSelectionChanged = onSelectionChanged,
                blockedNumber = blockedNumber,
            )
        }

        val clickCallback = remember(onAction, blockedNumber) {
            ClickInvoker(
                onClick = onAction,
                blockedNumber = blockedNumber,
            )
        }

        BlockedNumberActions(
            onSelect = selectedCallback,
            onClick = clickCallback,
        )
    }
}
