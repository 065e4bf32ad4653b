/*
 * Adds the ids of every item between two given items to selectedIds, including both ends, in
 * whichever order the two items are passed.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableState
import app.model.SelectableItem
import kotlinx.collections.immutable.ImmutableList

class RangeSelector(
    private val numbers: ImmutableList<SelectableItem>,
    private val selectedIds: MutableState<Set<Long>>,
) : (SelectableItem, SelectableItem) -> Unit {

    override fun invoke(first: SelectableItem, last: SelectableItem) {
        val indices = listOf(
            numbers.indexOf(first),
            numbers.indexOf(last),
        )
        // Example: first at index 4 and last at index 1 give subList(1, 5), which is items 1 to 4.
        // A missing item makes indexOf return -1, and subList then throws.
        val selection = selectedIds.value.plus(
            elements = numbers.subList(indices.minOrNull()!!, indices.maxOrNull()!! + 1)
                .map { number -> number.id },
        )
        selectedIds.value = selection
    }
}
