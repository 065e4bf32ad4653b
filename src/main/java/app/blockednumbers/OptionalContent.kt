/*
 * Renders content only when condition is true; condition is fixed at construction, and when it is
 * false nothing is emitted.
 */
package app.blockednumbers

import androidx.compose.runtime.Composable

class OptionalContent(
    private val condition: Boolean,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (condition) {
            content()
        }
    }
}
