/*
 * Lazy-list item content that draws one entry of items as a full-width layout node arranged with
 * Arrangement.Top. The node holds the entry's title and subtitle, then a bottom gap of the theme's
 * medium spacing. Every entry except the one at the last index of subtitles also gets a divider
 * padded by the extra-small spacing. It first works out dirty flags for scope and index and may
 * skip. Otherwise it opens nested groups and a reusable node, which must be closed in reverse
 * order for the composer's slot table to stay balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.blockednumbers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import model.TitleSource
import theme.AppTheme
import widgets.AppDivider

class ListItemRowContent(
    val items: ImmutableList<TitleSource>,
    val subtitles: ImmutableList<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0xe hold the scope's state. When the caller left them as 0, the composer compares
        // the scope itself: 4 means changed and 2 means the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the scope to be unchanged (2), the index to be unchanged (16) and 128
        // also set, giving 146. Flags built here from changed = 0 give only 2 | 16 = 18, and 18
        // and 0x2db is 18, so the body runs.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            val fillModifier = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = e0.h_2.a(Arrangement.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeConstructor = x1.e_2.a_2.b_5
            val content = v1.y_2.a(fillModifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.lazy.layout.m_2.q()
                throw NullPointerException()
            }
            // The node is created only while inserting. On recomposition the existing node is
            // reused, and the measure policy and local map are set on it through Updater.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<Any>(composer).set(measurePolicy, x1.e_2.a_2.f)
            Updater<Any>(composer).set(localMap, x1.e_2.a_2.e_4)
            val setCompositeKeyHash = x1.e_2.a_2.g
            // The key hash is stored in a remembered slot and applied only on insert or when it
            // differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            p0.e1_2.a(
                z0.b_2.b(composer, 1425249235, HeaderTitleLambda(item)), null, null,
                z0.b_2.b(composer, 2028975126, FooterTitleLambda(item)), null,
                null, null, 0.0f, 0.0f, composer, 3078, 502
            )
            a0.m_2.f(Modifier.padding(bottom = AppTheme.dimens(composer).spacing.medium), composer)
            // This group wraps the optional divider, so whether the divider is present does not
            // shift the slots that follow it.
            composer.startReplaceableGroup(-1242801914)
            // Divider below every entry except the last one
            if (index != subtitles.lastIndex) {
                // The last index is taken from subtitles, not items. If subtitles is empty,
                // lastIndex is -1, so every entry gets a divider.
                AppDivider(
                    0.0f, 0, 6, 0L, composer,
                    fillModifier.padding(bottom = AppTheme.dimens(composer).spacing.extraSmall)
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
