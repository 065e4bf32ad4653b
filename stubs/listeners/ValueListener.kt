// Stand-in for an outside library's listener of a value picker (listeners.ValueListener).
package listeners

interface ValueListener {
    fun onValueChanged(oldValue: Int, newValue: Int)
}
