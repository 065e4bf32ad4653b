package helpers

import android.os.Looper

/** Runs [callback] off the main thread: on a new thread when called from the main one. */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // Off the main thread, callback runs inline on the caller's thread.
        Thread { callback() }.start()
    } else {
        callback()
    }
}
