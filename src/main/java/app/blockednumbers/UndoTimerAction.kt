/*
 * Click handler that detects a double click through shared undoState and timer. A first click
 * stores the time and the item, and sets timer to 250. A second click within 200 ms range-selects
 * from the stored item to this one and clears the stored pair.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.model.SelectableItem
import kotlinx.collections.immutable.ImmutableList

class UndoTimerAction(
    private val blockedNumber: SelectableItem,
    private val undoState: MutableState<Pair<Long, SelectableItem?>>,
    private val timer: MutableLongState,
    private val numbers: ImmutableList<SelectableItem>,
    private val selectedIds: MutableState<Set<Long>>,
) : () -> Unit {

    override fun invoke() {
        var (lastClick, lastNumber) = undoState.value
        var timeUntilNextTimerExecution = timer.longValue

        val rangeSelector = RangeSelector(
            numbers = numbers,
            selectedIds = selectedIds,
        )

        // A stored -1 means there is no pending first click, so this click starts a new pair.
        // Example: a first click at t=1000 stores 1000. A click at 1150 passes 1000+200 > 1150 and
        // selects the range, while one at 1250 matches neither branch and leaves the state
        // unchanged.
        if (lastClick == -1L) {
            lastClick = System.currentTimeMillis()
            lastNumber = blockedNumber
            timeUntilNextTimerExecution = 250

        } else if (lastClick + 200 > System.currentTimeMillis()) {
            // A second click within 200 ms selects everything between both numbers.
            rangeSelector(blockedNumber, lastNumber!!)

            // Resetting to -1 and null makes the next click count as a new first click.
            lastClick = -1
            lastNumber = null
        }

        // Both values are written back on every call; timer changes only on a first click.
        undoState.value = lastClick to lastNumber
        timer.longValue = timeUntilNextTimerExecution
    }
}
