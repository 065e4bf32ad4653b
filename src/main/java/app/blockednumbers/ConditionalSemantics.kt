/*
 * Semantics block that adds a long-click accessibility action labeled select, which adds this
 * item's id to selectedIds.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import app.model.SelectableItem

class ConditionalSemantics(
    private val isSelecting: State<Boolean>,
    private val selectedIds: MutableState<Set<Long>>,
    private val blockedNumber: SelectableItem,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // isSelecting is read each time the semantics block runs, so once selection mode is on, no
        // long-click action is exposed.
        if (!isSelecting.value) {
            semantics.onLongClick(
                label = "select",
                action = SelectBlockedNumberAction(
                    selectedIds = selectedIds,
                    blockedNumber = blockedNumber,
                ),
            )
        }
    }
}
