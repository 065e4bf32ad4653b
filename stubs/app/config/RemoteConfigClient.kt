// Stand-in for the Remote Config client of Firebase that the app's copy activates (app.config.RemoteConfigClient):
// the fetched and the active configs, and the executor activation runs on. Firebase can't be had here.
package app.config

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class RemoteConfigClient(@JvmField val fetchedConfigs: ConfigCache, @JvmField val activeConfigs: ConfigCache, @JvmField val executor: Executor) {
    /** A stored config, loaded as a task. */
    fun interface ConfigCache {
        fun load(): Task<*>
    }
}
