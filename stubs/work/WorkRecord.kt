// Stand-in for WorkManager's stored work record (internal to the library): Info is one work's state as read from
// its database.
package work

import androidx.work.Data
import androidx.work.WorkInfo

class WorkRecord {
    class Info(
        val id: String,
        val state: WorkInfo.State,
        val output: Data,
        val tags: List<String>,
        val progress: List<Data>,
        val runAttemptCount: Int,
        val generation: Int,
    )
}
