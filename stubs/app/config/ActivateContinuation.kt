// Stand-in for Firebase Remote Config's activation step (app.config.ActivateContinuation), run once the fetched
// and the active configs are loaded: it answers whether the fetched config is new and loaded. Firebase can't be
// had here.
package app.config

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ActivateContinuation(val client: RemoteConfigClient, val fetched: Task<*>, val active: Task<*>) :
    Continuation<List<Task<*>>, Task<Any?>> {
    /**
     * Never moves the fetched config into the active ones, which Firebase's activation does before
     * answering true.
     */
    override fun then(loads: Task<List<Task<*>>>): Task<Any?> =
        Tasks.forResult(fetched.isSuccessful && fetched.result != null && (!active.isSuccessful || fetched.result != active.result))
}
