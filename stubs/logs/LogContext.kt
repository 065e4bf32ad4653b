// Stand-in for DivKit's log context (logs.LogContext), outside code that can't be had.
package logs

data class LogContext(val dataTagId: String, val logId: String, val actionLogId: String)
