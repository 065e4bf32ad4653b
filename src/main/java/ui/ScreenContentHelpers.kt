package ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection

object ScreenContentHelpers {
    /** The sum of [first] and [second], side by side. */
    fun merge(first: PaddingValues, second: PaddingValues, composer: Composer): PaddingValues = object : PaddingValues {
        // Left and right are resolved per layout direction, so start and end paddings of either
        // side come out right before summing.
        override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
            first.calculateLeftPadding(layoutDirection) + second.calculateLeftPadding(layoutDirection)

        // Top and bottom do not depend on layout direction.
        override fun calculateTopPadding() = first.calculateTopPadding() + second.calculateTopPadding()

        override fun calculateRightPadding(layoutDirection: LayoutDirection) =
            first.calculateRightPadding(layoutDirection) + second.calculateRightPadding(layoutDirection)

        override fun calculateBottomPadding() = first.calculateBottomPadding() + second.calculateBottomPadding()
    }

    /** [calculation]'s value, worked out on the first composition only. */
    @Composable
    fun <T> rememberValue(calculation: () -> T): T = remember(calculation = calculation)

    /** Runs [content] in the composition of [composer], for the compiled-form callers that hold it. */
    @Suppress("UNCHECKED_CAST")
    fun call(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}
