/*
 * Passes input-method calls for one view to the system. Selection, extracted-text, cursor-anchor,
 * restart and active-state calls go straight to InputMethodManager, while show and hide go through
 * SoftwareKeyboardControllerCompat. The manager is fetched on first use with no locking.
 */
package text.input

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.SoftwareKeyboardControllerCompat

class y_2(
    val view: View
) : x_2 {
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    val legacyDelegate = SoftwareKeyboardControllerCompat(view)

    override fun a(token: Int, text: ExtractedText) {
        inputMethodManager.updateExtractedText(view, token, text)
    }

    override fun b() {
        legacyDelegate.show()
    }

    override fun c(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        inputMethodManager.updateSelection(
            view, selectionStart, selectionEnd, compositionStart, compositionEnd)
    }

    override fun d() {
        inputMethodManager.restartInput(view)
    }

    override fun e() {
        legacyDelegate.hide()
    }


    override fun f(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    /**
     * Returns whether this view is the current target of the input method.
     */
    override fun isActive(): Boolean {
        return inputMethodManager.isActive(view)
    }
}
