package app.compose.util

import androidx.compose.runtime.Composable

/** Provides saved state, kept under [key], to the [content] composed inside it. */
interface StateProviderHost {
    /**
     * [key] is Any, so its equals and hashCode decide which keys count as the same.
     */
    @Composable
    fun Provide(key: Any, content: @Composable () -> Unit)
}
