// Stand-in for WorkManager's system-alarm dispatcher under its obfuscated name (androidx.work.impl.background.systemalarm.c),
// a library internal that the merged app.async.ScheduleRunnable calls; the app schedules no work through it.
package androidx.work.impl.background.systemalarm

class c {
    companion object {
        /** Processes the dispatcher's pending commands; there are none here. */
        @JvmStatic
        fun b(dispatcher: c) {}
    }
}
