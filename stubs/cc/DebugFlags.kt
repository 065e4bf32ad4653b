// Stand-in for the ad-measurement SDK's debug switch (outside code that can't be had).
package cc

object DebugFlags {
    @JvmField
    var enabled = false
}
