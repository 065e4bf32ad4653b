/*
 * Binds a fixed PaddingValues to a two-argument list builder so it fits LazyColumn's one-argument
 * content slot; ScreenContent remembers one instance per content and padding.
 */
package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Lambda

/**
 * LazyColumn content that calls [content] with [paddingValues].
 */
class LazyColumnLambda(
    @JvmField val content: Function2<LazyListScope, PaddingValues, Unit>,
    @JvmField val paddingValues: PaddingValues,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        content(lazyListScope, paddingValues)
    }
}
