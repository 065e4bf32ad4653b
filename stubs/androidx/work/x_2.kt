// Stand-in for WorkManager's work info under its obfuscated name (androidx.work.x_2), the version with a
// generation that the served library lacks.
package androidx.work

import java.util.UUID

class x_2(
    val id: UUID,
    val state: WorkInfo.State,
    val outputData: Data,
    val tags: List<String>,
    val progress: Data,
    val runAttemptCount: Int,
    val generation: Int,
)
