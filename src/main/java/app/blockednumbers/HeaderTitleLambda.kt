package app.blockednumbers

import androidx.compose.runtime.Composer
import model.TitleSource

class HeaderTitleLambda(
    val header: TitleSource
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unless the call may be skipped, this always throws, so skipToGroupEnd is reached only
        // when skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(47199363)
            // The title text is always null here, so its cast to String fails.
            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        }
        composer.skipToGroupEnd()
    }
}
