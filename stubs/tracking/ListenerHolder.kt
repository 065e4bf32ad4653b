// Stand-in for the ad-measurement SDK's listener registry (tracking.ListenerHolder), outside code that can't be had.
package tracking

import android.content.Context
import java.lang.ref.WeakReference

class ListenerHolder {
    var contextRef: WeakReference<Context>? = null

    companion object {
        @JvmField
        val instance = ListenerHolder()
    }
}
