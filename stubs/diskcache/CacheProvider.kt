// Stand-in for an outside downloader's cache (diskcache.CacheProvider): told of a task's start, asked for its file.
package diskcache

import java.io.File
import task.BaseDownloadTask
import writer.CacheWriter

interface CacheProvider {
    fun onStart(task: BaseDownloadTask, writer: CacheWriter)

    fun getCacheFile(task: BaseDownloadTask): File?
}
