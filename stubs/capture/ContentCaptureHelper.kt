// Stand-in for the content-capture helper of AndroidX core (capture.ContentCaptureHelper); the library keeps its
// API 29 calls private. It tells the platform's session of a text change.
package capture

import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureHelper {
    object Api29 {
        @JvmStatic
        fun notifyTextChanged(session: ContentCaptureSession, id: AutofillId, text: String) = session.notifyViewTextChanged(id, text)
    }
}
