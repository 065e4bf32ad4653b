/*
 * Runs one deferred action on a view: kind 0 requests the soft keyboard for it, and any other kind
 * makes it visible.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import extensions.beVisible

class ViewRunnable(
    val view: View,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            else -> view.beVisible()
        }

    }
}
