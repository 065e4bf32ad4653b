/*
 * Fills a LazyListScope according to the mode and the list. When selectionMode is false, it adds a
 * header item and a content item holding onSelectAll. When selectionMode is true and the list is
 * empty, it adds a header item and a content item holding onClear. When the list has entries, it
 * adds one entry per item, drawn by SelectableItemContent. A null list in selection mode adds
 * nothing.
 */
package app.blockednumbers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.collections.immutable.ImmutableList
import app.model.SelectableItem

class SelectableListBuilder(
    val selectionMode: Boolean,
    val onSelectAll: () -> Unit,
    val items: ImmutableList<SelectableItem>?,
    val onClear: () -> Unit,
    val selectedIdsState: MutableState<Set<Long>>,
    val selectionEnabledState: State<Boolean>,
    val onSelectionChanged: (Set<Long>) -> Unit,
    val onItemSelected: (SelectableItem) -> Unit,
    val changedFlags: Int,
    val itemsState: MutableState<Pair<Long, SelectableItem?>>,
    val lazyState: MutableLongState,
    val onItemToggle: (SelectableItem) -> Unit,
    val selectionModeState: MutableState<Boolean>,
    val pageOffset: HapticFeedback
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (!selectionMode) {
            // Both single items pass a null key and a null content type, so the lazy list tracks
            // them by position.
            scope.item(null, null, ComposableSingletons.disabledHeader)
            scope.item(null, null, z0.b_2.c(-972153240, DisabledStateContent(onSelectAll), true))
        } else {
            val items = this.items
            // A null list adds no items, so the lazy list stays empty until a list is provided.
            if (items != null) {
                if (items.isEmpty()) {
                    scope.item(null, null, ComposableSingletons.emptyHeader)
                    scope.item(null, null, z0.b_2.c(2101763345, EmptyStateContent(onClear), true))
                } else if (selectionMode && !items.isEmpty()) {
                    // Each entry's key comes from BlockedNumberIdSelector applied to its index and
                    // item, and its content type is always null. The same list is passed twice to
                    // SelectableItemContent, once for lookup by index and once for the actions
                    // that take the whole list.
                    scope.items(
                        items.size,
                        IndexedItemLambda(items, BlockedNumberIdSelector),
                        NullItemLambda(items),
                        z0.b_2.c(
                            -1091073711,
                            SelectableItemContent(
                                items,
                                selectedIdsState,
                                selectionEnabledState,
                                onSelectionChanged,
                                onItemSelected,
                                changedFlags,
                                itemsState,
                                lazyState,
                                items,
                                onItemToggle,
                                selectionModeState,
                                pageOffset
                            ),
                            true
                        )
                    )
                }
            }
        }
    }
}
