// Stand-in for Material's drop-down end icon of a text field under its obfuscated name (textfield.g_2), which the
// merged app.async.RegisterRunnable checks when the drop-down opens; the obfuscated member has no public counterpart.
package com.google.android.material.textfield

class g_2 {
    /** Whether the end icon shows the drop-down as open. */
    var checked = false
        private set

    fun t(checked: Boolean) {
        this.checked = checked
    }
}
