package text.input

import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

/**
 * Forwards editor updates for view to InputMethodManager. Only b and e go through legacyDelegate.
 */
class y_2(
    val view: View
) : x_2 {
    /**
     * NONE adds no locking, so the first access must not race across threads.
     */
    val inputMethodManager: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        // "input_method" is the name of the input method system service.
        view.context.getSystemService("input_method") as InputMethodManager
    }
    val legacyDelegate: s3.b0_2 = s3.b0_2(view)

    override fun a(token: Int, text: ExtractedText) {
        inputMethodManager.updateExtractedText(view, token, text)
    }

    override fun b() {
        legacyDelegate.a.b()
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
        legacyDelegate.a.a()
    }


    override fun f(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun isActive(): Boolean {
        return inputMethodManager.isActive(view)
    }
}
