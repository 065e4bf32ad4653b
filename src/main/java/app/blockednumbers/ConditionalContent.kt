/*
 * Composable that renders enabledContent when isEnabled is true and disabledContent otherwise.
 * isEnabled is fixed at construction, so a change needs a new instance.
 */
package app.blockednumbers

import androidx.compose.runtime.Composable

class ConditionalContent(
    private val isEnabled: Boolean,
    private val enabledContent: @Composable () -> Unit,
    private val disabledContent: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (isEnabled) {
            enabledContent()
        } else {
            disabledContent()
        }
    }
}
