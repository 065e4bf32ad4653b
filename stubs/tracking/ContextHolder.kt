// Stand-in for the ad-measurement SDK's context holder (tracking.ContextHolder), outside code that can't be had.
package tracking

import android.content.Context

class ContextHolder {
    var context: Context? = null

    companion object {
        @JvmField
        val instance = ContextHolder()
    }
}
