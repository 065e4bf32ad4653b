// Stand-in for an outside downloader's task (task.BaseDownloadTask), named only as a type.
package task

open class BaseDownloadTask(val url: String)
