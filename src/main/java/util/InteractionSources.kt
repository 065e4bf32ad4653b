package util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** An interaction source remembered in [composer]'s composition, for the compiled-form callers that hold it. */
fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
    composer.startReplaceableGroup(-492369756)
    // Composer.Empty marks a slot with nothing remembered yet. A new source is then made and
    // stored, so later compositions get the same one.
    val source = composer.rememberedValue().takeUnless { it == Composer.Empty } ?: MutableInteractionSource().also(composer::updateRememberedValue)
    // The group must end before returning, or the composition goes out of step.
    composer.endReplaceableGroup()
    return source as MutableInteractionSource
}
