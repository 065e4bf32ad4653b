/*
 * Extends the selection from the most recently added id to the item at index, with a haptic pulse.
 */
package app.blockednumbers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.model.SelectableItem
import kotlinx.collections.immutable.ImmutableList

class RangeSelectAction(
    private val numbers: ImmutableList<SelectableItem>,
    private val index: Int,
    private val hapticFeedback: HapticFeedback,
    private val selectedIds: MutableState<Set<Long>>,
) : () -> Unit {

    override fun invoke() {
        // last() follows the set's iteration order, which is insertion order for sets built by
        // Kotlin's plus, so this finds the latest added id. An empty selection throws, and an id
        // found in no item gives -1.
        val lastEntryIndex = numbers.indexOfFirst { number -> selectedIds.value.last() == number.id }

        // Acting on the anchor row itself changes nothing and gives no feedback.
        if (lastEntryIndex != index) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)

            // Example: an anchor at 2 and index 5 add items 2 to 5. An anchor at 5 and index 2 add
            // subList(2, 5), which is items 2 to 4; the anchor is already selected.
            selectedIds.value = selectedIds.value.plus(
                elements = if (lastEntryIndex < index) {
                    numbers.subList(lastEntryIndex, index + 1)
                } else {
                    numbers.subList(index, lastEntryIndex)
                }
                    .map { listItem -> listItem.id },
            )
        }
    }
}
