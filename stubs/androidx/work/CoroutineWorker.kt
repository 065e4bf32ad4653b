// Stand-in for WorkManager's coroutine worker (androidx.work.CoroutineWorker, of work-runtime-ktx, which the build
// lacks) with the obfuscated static that the merged app.async.ActionRunnable2 runs; the app runs no such worker.
package androidx.work

import android.content.Context

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    companion object {
        /** Cancels the worker's job once its result is cancelled; no worker runs here. */
        @JvmStatic
        fun a(worker: CoroutineWorker) {}
    }
}
