// Stand-in for DivKit's holder of what a view must release (releasables.ReleasableHolder), outside code.
package releasables

interface ReleasableHolder {
    fun release()
}
