/*
 * Adapts a content function that needs the scaffold padding to the three-argument Box content
 * shape: it checks the scope, then either skips or forwards with remapped flags.
 */
package app.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Box content for [SettingsScaffold] that hands [paddingValues] on to [content].
 */
class ScaffoldLambda(
    @JvmField val content: Function4<BoxScope, PaddingValues, Composer, Int, Unit>,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scaffoldScope: BoxScope, composer: Composer, changedFlags: Int) {
        var dirty = changedFlags
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(scaffoldScope)) 4 else 2
        }
        // Example: flags 16 with scope bits clear and an unchanged scope give dirty 18, so the
        // call skips when the composer allows it.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Moves bits of changed into mask 112, bits of changed1 down into mask 896, and keeps
            // the scope bits.
            val flags = (changed shl 3) and 112 or (changed1 shr 3 and 896) or (dirty and 14)
            content(scaffoldScope, paddingValues, composer, flags)
        }
    }
}
