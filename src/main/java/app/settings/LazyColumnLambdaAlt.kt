/*
 * Holds a list builder with a fixed padding so LazyColumn can call it with only its LazyListScope;
 * ScreenContentAlt remembers and reuses one instance until either of the two changes.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Lambda

/**
 * LazyColumn content used by [ScreenContentAlt]; calls [content] with [paddingValues].
 */
class LazyColumnLambdaAlt(
    @JvmField val content: Function2<LazyListScope, PaddingValues, Unit>,
    @JvmField val paddingValues: PaddingValues,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        content(lazyListScope, paddingValues)
    }
}
