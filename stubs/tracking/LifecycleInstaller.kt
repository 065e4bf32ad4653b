// Stand-in for the ad-measurement SDK's foreground tracking (tracking.LifecycleInstaller), outside code that can't
// be had: the app is in the foreground while one of its activities is started.
package tracking

class LifecycleInstaller {
    var started = false
    var foreground = false
    val callbacks = Callbacks()

    class Callbacks : ActivityTracker() {
        var listener: LifecycleInstaller? = null
        var started = false
        var foreground = false

        fun computeForeground() = startedActivities > 0

        fun notifyState(foreground: Boolean) {
            listener?.foreground = foreground
        }
    }

    companion object {
        @JvmField
        val instance = LifecycleInstaller()
    }
}
