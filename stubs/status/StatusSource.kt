// Stand-in for an unknown library's status source: its Listener is switched on or off.
package status

interface StatusSource {
    interface Listener {
        fun setEnabled(enabled: Boolean)
    }
}
