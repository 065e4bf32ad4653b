/*
 * Lays out a scrollable list that fills the scaffold box. Each invoke first decides from the flags
 * and the scope whether to skip; otherwise it sizes the list to the box, combines the list's
 * padding with the bottom inset, and remembers a LazyColumnLambda keyed on content and padding
 * before calling LazyColumn.
 */
package app.settings

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.ScreenContentHelpers

/**
 * Box content for [SettingsScaffold] that fills the box with a LazyColumn.
 * The last two constructor arguments are not used.
 */
class ScreenContent(
    @JvmField val listState: LazyListState,
    @JvmField val contentPadding: PaddingValues,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val changed: Int,
    @JvmField val reverseLayout: Boolean,
    @JvmField val verticalArrangement: Arrangement.Vertical,
    @JvmField val alignment: Alignment.Horizontal,
    @JvmField val scrollBehavior: FlingBehavior,
    @JvmField val enabled: Boolean,
    @JvmField val content: Function2<LazyListScope, PaddingValues, Unit>,
    changed1: Int,
    defaults: Int,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scaffoldScope: BoxScope, composer: Composer, changedFlags: Int) {
        var dirty = changedFlags
        // Scope bits of 0 mean the caller did not report the scope; the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scaffoldScope)) 4 else 2
        }
        // Skips only when the masked flags equal 18 and the composer reports that skipping is
        // allowed.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // matchParentSize takes the box's size without taking part in measuring the box.
            val localModifier = with(scaffoldScope) { Modifier.matchParentSize() }

            val localListState = listState
            val localPaddingValues = paddingValues
            // Only the bottom inset is added to the list's own content padding
            val bottomPadding = PaddingValues(bottom = localPaddingValues.calculateBottomPadding())
            // Start, top and end insets are left out because SettingsScaffold already applies them
            // as box padding; insets of top 64.dp and bottom 80.dp add only 80.dp at the bottom
            // here.
            val resolvedContentPadding = ScreenContentHelpers.merge(
                contentPadding, bottomPadding, composer
            )
            val localReverseLayout = reverseLayout
            val localVerticalArrangement = verticalArrangement
            val localAlignment = alignment
            val localScrollBehavior = scrollBehavior
            val localEnabled = enabled

            // Remember the LazyColumn content for the current content and padding
            composer.startReplaceableGroup(511388516)
            val localContent = content
            // The non-short-circuit or runs both changed checks every time, so the composer reads
            // the same slots on each pass.
            val invalid = composer.changed(localContent) or composer.changed(localPaddingValues)
            var lazyColumnLambda = composer.rememberedValue()
            // Empty on first composition; a new lambda is built then or after content or padding
            // changed, otherwise the stored instance is reused.
            if (invalid || lazyColumnLambda == Composer.Empty) {
                val listContent = LazyColumnLambda(localContent, localPaddingValues)
                composer.updateRememberedValue(listContent)
                lazyColumnLambda = listContent
            }
            composer.endReplaceableGroup()
            // The only value this code stores here is a LazyColumnLambda, so the cast holds.
            val contentLambda = lazyColumnLambda as Function1<LazyListScope, Unit>

            ScreenContentHelpers.call(composer) { LazyColumn(
                localModifier, localListState,
                resolvedContentPadding,
                localReverseLayout,
                localVerticalArrangement,
                localAlignment,
                localScrollBehavior,
                localEnabled,
                contentLambda,
            ) }
        }
    }
}
