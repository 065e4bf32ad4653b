package app.blockednumbers

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.model.SelectableItem
import app.ui.theme.appColors
import app.ui.theme.appDimensions
import app.ui2.resourceButton
import com.simplemobiletools.smsmessenger.R
import ui.ScreenContentHelpers

/** The texts that the blocked-number list shows when it can't be managed, or has no number. */
object ComposableSingletons {
    /**
     * Each header is one lambda held by the object, so the same instance is reused instead of a
     * new one per call.
     */
    val disabledHeader: @Composable LazyItemScope.() -> Unit = { StateText(R.string.blocking_not_available) }
    val emptyHeader: @Composable LazyItemScope.() -> Unit = { StateText(R.string.no_blocked_numbers) }
}

@Composable
private fun StateText(@StringRes id: Int) =
    Text(stringResource(id), Modifier.fillMaxWidth().padding(appDimensions().spacing.extraLarge), textAlign = TextAlign.Center)

/** The button under the text of a list that can't be managed: back. */
class DisabledStateContent(private val onSelectAll: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        ScreenContentHelpers.call(composer) { resourceButton(id = R.string.back, onClick = onSelectAll) }
}

/** The button under the text of an empty list: adds a blocked number. */
class EmptyStateContent(private val onClear: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        ScreenContentHelpers.call(composer) { resourceButton(id = R.string.add_blocked_number, onClick = onClear) }
}

/** A blocked number's row: its number and its actions; compiled form. */
fun SelectableItemRow(
    modifier: Modifier, item: SelectableItem, onToggle: (Set<Long>) -> Unit, onClick: (SelectableItem) -> Unit, selected: Boolean,
    composer: Composer, changed: Int, default: Int,
) = ScreenContentHelpers.call(composer) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text all the width the actions leave, so the actions keep their
        // natural size at the row's end.
        Box(Modifier.weight(1f)) { ItemContentWrapper(item, selected, changed)(currentComposer, 0) }
        SelectionActionsContent(onToggle, item, onClick)()
    }
}

/** A blocked number's text, on the selection's colour while [selected]; compiled form. */
fun ItemContent(modifier: Modifier?, item: SelectableItem, selected: Boolean, composer: Composer, changed: Int, default: Int) {
    // Every startRestartGroup must be paired with the endRestartGroup below. endRestartGroup
    // returns null when nothing in the group can trigger a recomposition.
    val restart = composer.startRestartGroup(1977471585)
    ScreenContentHelpers.call(restart) {
        Surface(Modifier.fillMaxWidth(), color = if (selected) appColors().primaryContainer else appColors().background) {
            // The selected state also goes into semantics, so accessibility services report it.
            ItemTextLambda(item, (modifier ?: Modifier).semantics { this.selected = selected })(currentComposer, 0)
        }
    }
    // When the group can recompose alone, the scope gets a wrapper holding the same arguments to
    // rerun it with. A null modifier becomes Modifier.
    restart.endRestartGroup()?.updateScope(ItemFieldsWrapper(modifier ?: Modifier, item, selected, changed, default))
}

/** A row's actions: select only this number, and unblock. */
@Composable
fun BlockedNumberActions(onSelect: () -> Unit, onClick: () -> Unit) = Row {
    // Index 0 is the select action in the primary colour, and index 1 is unblock in the error
    // colour. Neither takes a long press.
    ItemRow(0, onSelect, null, appColors().primary, currentComposer, 0, 0)
    ItemRow(1, onClick, null, appColors().error, currentComposer, 0, 0)
}

/**
 * Indexed by ItemRow's index, so only 0 and 1 are valid.
 */
private val actionLabels = intArrayOf(R.string.select, R.string.unblock)

/** The row action [index] (0 select, 1 unblock): its label in the colour [icon], taking clicks; compiled form. */
@OptIn(ExperimentalFoundationApi::class)
fun ItemRow(index: Int, onClick: () -> Unit, onLongClick: (() -> Unit)?, icon: Color, composer: Composer, changed: Int, default: Int) {
    val restart = composer.startRestartGroup(-1463225431)
    ScreenContentHelpers.call(restart) {
        // Padding comes after combinedClickable, so the padded area also takes taps.
        Text(
            stringResource(actionLabels[index]),
            Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(appDimensions().spacing.medium),
            icon,
        )
    }
    // As in ItemContent, the scope reruns this row with the same arguments when it recomposes
    // alone.
    restart.endRestartGroup()?.updateScope(ItemRowWrapper(index, onClick, onLongClick, icon, changed, default))
}
