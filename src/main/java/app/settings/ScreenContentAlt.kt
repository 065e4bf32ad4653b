/*
 * Lays out a list that fills the scaffold box, like ScreenContent, but remembers a
 * LazyColumnLambdaAlt as list content. An invoke may skip when the scope is unchanged; otherwise
 * it builds the box-sized modifier and the merged padding, refreshes the remembered lambda only
 * when content or padding changed, and passes everything to LazyColumn.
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
 * Same as [ScreenContent], but builds its list content with [LazyColumnLambdaAlt].
 * The last two constructor arguments are not used.
 */
class ScreenContentAlt(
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
        // When the caller leaves the scope bits at 0, the composer is asked and 4 or 2 is set for
        // changed or unchanged.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scaffoldScope)) 4 else 2
        }
        // Example: incoming flags 16 with an unchanged scope become 18, which matches, so
        // composition skips if the composer permits it.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The list matches the box's size without affecting how the box itself is measured.
            val localModifier = with(scaffoldScope) { Modifier.matchParentSize() }

            val localListState = listState
            val localPaddingValues = paddingValues
            // Only the bottom inset is added to the list's own content padding
            val bottomPadding = PaddingValues(bottom = localPaddingValues.calculateBottomPadding())
            // Only the bottom inset reaches the list; the scaffold's box padding covers the other
            // three sides, so insets of bottom 48.dp add 48.dp here.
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
            // Both changed calls run every time because or does not short-circuit, keeping the
            // composer's slot reads in the same order.
            val invalid = composer.changed(localContent) or composer.changed(localPaddingValues)
            var lazyColumnLambda = composer.rememberedValue()
            // The stored value is Empty before the first composition; a fresh lambda is stored
            // then or after content or padding changed.
            if (invalid || lazyColumnLambda == Composer.Empty) {
                val alt = LazyColumnLambdaAlt(localContent, localPaddingValues)
                composer.updateRememberedValue(alt)
                lazyColumnLambda = alt
            }
            composer.endReplaceableGroup()
            // This group only ever stores a LazyColumnLambdaAlt, so the cast holds.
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
