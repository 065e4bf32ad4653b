package app.blockednumbers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import model.TitleSource
import ui.ScreenContentHelpers

class HeaderTitleLambda(
    val header: TitleSource
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unless the call may be skipped, this draws the title, so skipToGroupEnd is reached only
        // when skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(47199363)
            ScreenContentHelpers.call(composer) { Text(header.title) }
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
