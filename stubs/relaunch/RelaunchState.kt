// Stand-in for the premium library's relaunch state (relaunch.RelaunchState): whether the relaunch was handled.
package relaunch

class RelaunchState {
    @JvmField
    var handled = false
}
