package app.blockednumbers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import model.TitleSource
import ui.ScreenContentHelpers

class FooterTitleLambda(
    val footer: TitleSource
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unless the call may be skipped, this draws the subtitle, so skipToGroupEnd is reached only
        // when skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(47200288)
            ScreenContentHelpers.call(composer) { Text(footer.subtitle) }
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
