/*
 * Tests the long-press range selection over items with ids 1 to 5 at indexes 0 to 4. The helper
 * holds the starting selection in Compose state, invokes the action on it and returns the
 * resulting set, while the fake haptic feedback counts how often it fires across all calls.
 */
package app.blockednumbers

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.model.SelectableItem
import kotlinx.collections.immutable.toImmutableList
import org.junit.Assert.assertEquals
import org.junit.Test

class RangeSelectActionTest {
    private val numbers = (1L..5L).map { SelectableItem(it, "+1555000$it") }.toImmutableList()
    private var haptics = 0
    private val haptic = object : HapticFeedback {
        override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
            haptics++
        }
    }

    /** The ids selected after a long press on the row at [index], when [selected] were selected in that order. */
    private fun rangeSelect(selected: Set<Long>, index: Int): Set<Long> {
        val ids = mutableStateOf(selected)
        RangeSelectAction(numbers, index, haptic, ids)()
        return ids.value
    }

    @Test
    fun selectsFromTheLastSelectedRowToThePressedOneBothWays() {
        // From id 2 at index 1 to index 4 adds ids 3, 4 and 5.
        assertEquals(setOf(2L, 3L, 4L, 5L), rangeSelect(setOf(2L), 4))
        assertEquals(setOf(5L, 1L, 2L, 3L, 4L), rangeSelect(setOf(5L, 4L), 0))
        assertEquals(2, haptics)
        // Pressing id 3, already selected, changes nothing and gives no haptic feedback.
        assertEquals(setOf(1L, 3L), rangeSelect(setOf(1L, 3L), 2))
        assertEquals(2, haptics)
    }
}
