// Stand-in for Firebase Messaging's proxy-notification setup under its obfuscated name (qb.w_2), which the merged
// app.async.CleanupRunnable runs; Firebase can't be had here, so there is no notification proxy to set up.
package qb

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource

class w_2(private val context: Context, private val enabled: Boolean, private val result: TaskCompletionSource<Any?>) : Runnable {
    /** Completes [result]: nothing is delegated here. */
    override fun run() {
        result.trySetResult(null)
    }
}
