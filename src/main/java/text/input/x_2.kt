package text.input

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText

/**
 * What a text editor tells the input method: [a] the extracted text, [b] show and [e] hide the keyboard, [c]
 * the selection and composition, [d] restart input, [f] the cursor's position.
 */
interface x_2 {
    /**
     * [token] is the one the input method gave with its extracted-text request.
     */
    fun a(token: Int, text: ExtractedText)

    fun b()

    /**
     * Offsets into the text; the composition ones are -1 when nothing is composing.
     */
    fun c(selectionStart: Int, selectionEnd: Int, compositionStart: Int, compositionEnd: Int)

    fun d()

    fun e()

    fun f(cursorAnchorInfo: CursorAnchorInfo)

    fun isActive(): Boolean
}
