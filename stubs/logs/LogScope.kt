// Stand-in for DivKit's logging scope (logs.LogScope), outside code that can't be had: the data tag and the log id.
package logs

class LogScope(val dataTag: DataTag, val logId: String) {
    class DataTag(val id: String)
}
