/*
 * Lazy-list item content for one selectable entry, looked up by index in items. It computes dirty
 * flags for scope and index and skips when allowed. Otherwise it reads whether the entry's id is
 * in selectedIdsState and builds a modifier chain: placement animation, remembered semantics, then
 * exactly one click layer chosen by selectionEnabledState. When selection is off, the click layer
 * uses remembered long-click and click actions. When selection is on, it uses a toggle and a
 * range-select long click. The chain, the item, the callbacks and the selected flag go to
 * SelectableItemRow.
 */
package app.blockednumbers

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import kotlinx.collections.immutable.ImmutableList
import app.model.SelectableItem
import util.rememberInteractionSource

/**
 * Renders one entry of the selectable list.
 */
@OptIn(ExperimentalFoundationApi::class)
class SelectableItemContent(
    val items: ImmutableList<SelectableItem>,
    val selectedIdsState: MutableState<Set<Long>>,
    val selectionEnabledState: State<Boolean>,
    val onToggle: (Set<Long>) -> Unit,
    val onClick: (SelectableItem) -> Unit,
    val changedFlags: Int,
    val selectedItemsState: MutableState<Pair<Long, SelectableItem?>>,
    val lazyState: MutableLongState,
    val itemList: ImmutableList<SelectableItem>,
    val onDelete: (SelectableItem) -> Unit,
    val selectionModeState: MutableState<Boolean>,
    val pageOffset: HapticFeedback
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Scope bits 0xe are filled in from the composer when the caller gave none: 4 means
            // changed and 2 means the same.
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal 146 (scope unchanged 2, index
        // unchanged 16, plus 128) and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            val itemFlags = (dirty and 0x70) or (dirty and 0xe)
            // The selected flag is read from the current set on each composition and is captured
            // by the toggle action below.
            val selected = selectedIdsState.value.contains(item.id)
            composer.startReplaceableGroup(1789240571)
            composer.startReplaceableGroup(1789239788)
            var clickModifier: Modifier = Modifier
            // The spring is given stiffness 400 and a visibility threshold of one pixel on each
            // axis, so placement moves settle within 1 px.
            val placementModifier = with(scope) {
                Modifier.animateItemPlacement(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)))
            }

            // Remember pattern used throughout: the keys are compared, and the object is rebuilt
            // and stored only when a key changed or the slot is still Composer.Empty. Otherwise
            // the stored instance is reused across recompositions.
            composer.startReplaceableGroup(1618982084)
            val semanticsChanged = composer.changed(selectionEnabledState) or
                composer.changed(selectedIdsState) or composer.changed(item)
            var semanticsProperties = composer.rememberedValue()
            if (semanticsChanged || semanticsProperties == Composer.Empty) {
                semanticsProperties = ConditionalSemantics(selectionEnabledState, selectedIdsState, item)
                composer.updateRememberedValue(semanticsProperties)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = placementModifier.semantics(
                mergeDescendants = false,
                properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit
            )

            // When selection is off, the long click and the click are both remembered. The long
            // click is rebuilt if any of its five captured objects changes.
            if (!selectionEnabledState.value) {
                val keys = arrayOf(selectedItemsState, item, lazyState, itemList, selectedIdsState)
                composer.startReplaceableGroup(-568225417)
                var keysChanged = false
                for (key in keys) {
                    keysChanged = keysChanged or composer.changed(key)
                }
                var longClick = composer.rememberedValue()
                if (keysChanged || longClick == Composer.Empty) {
                    longClick = UndoTimerAction(item, selectedItemsState, lazyState, itemList, selectedIdsState)
                    composer.updateRememberedValue(longClick)
                }
                composer.endReplaceableGroup()

                // The click action captures onDelete and the item, and is rebuilt only when either
                // one changes.
                composer.startReplaceableGroup(511388516)
                val clickChanged = composer.changed(onDelete) or composer.changed(item)
                var click = composer.rememberedValue()
                if (clickChanged || click == Composer.Empty) {
                    click = ItemClickAction(onDelete, item)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                clickModifier = Modifier.combinedClickable(
                    onLongClick = longClick as () -> Unit,
                    onClick = click as () -> Unit
                )
            }
            // When selection is on, clickModifier stays a plain Modifier here, so the entry has no
            // click layer from this branch.
            val itemModifier = semanticsModifier.then(clickModifier)
            composer.endReplaceableGroup()

            var selectionModifier: Modifier = Modifier
            // The click layer for selection mode has no indication and is disabled while
            // selectionModeState is true.
            if (selectionEnabledState.value) {
                val interactionSource = rememberInteractionSource(composer)
                val enabled = !selectionModeState.value
                // Unlike the toggle, this long-click action is built anew on every composition,
                // with the entry index, itemList, pageOffset and the selected-id state.
                val longClickAction = RangeSelectAction(itemList, index, pageOffset, selectedIdsState)
                composer.startReplaceableGroup(1618982084)
                // The toggle captures the selected value read above, so it is keyed on that value
                // and rebuilt whenever it flips.
                val toggleChanged = composer.changed(selected as Any) or
                    composer.changed(selectedIdsState) or composer.changed(item)
                var toggle = composer.rememberedValue()
                if (toggleChanged || toggle == Composer.Empty) {
                    toggle = ToggleSelectionAction(selected, selectedIdsState, item)
                    composer.updateRememberedValue(toggle)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                selectionModifier = selectionModifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onLongClick = longClickAction,
                    onClick = toggle as () -> Unit
                )
            }
            val rowModifier = itemModifier.then(selectionModifier)
            // This closes the outer group opened before the inner one closed at the itemModifier
            // step. Both groups must close before the row is drawn.
            composer.endReplaceableGroup()

            // The bits of changedFlags under 0x380 are kept in place. Its bits under 0xe000 move
            // down by 3 into 0x1c00, e.g. 0x4000 becomes 0x800.
            SelectableItemRow(
                rowModifier,
                item,
                onToggle,
                onClick,
                selected,
                composer,
                (itemFlags shr 3 and 0x70) or (changedFlags and 0x380) or (changedFlags shr 3 and 0x1c00),
                0
            )
        }
    }
}
