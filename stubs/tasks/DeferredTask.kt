// Stand-in for an unknown library's deferred task (tasks.DeferredTask) that a case of the merged
// app.async.ActionRunnable2 runs; the app makes no such task.
package tasks

class DeferredTask {
    companion object {
        @JvmStatic
        fun execute(task: DeferredTask) {}
    }
}
