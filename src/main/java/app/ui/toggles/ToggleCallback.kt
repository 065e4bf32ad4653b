/*
 * Non-null function wrapper around an optional toggle callback; null does nothing.
 */
package app.ui.toggles

internal class ToggleCallback(
    private val onCheckedChange: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange?.invoke(checked)
    }
}
