// Stand-in for the ad-measurement SDK's event hub (tracking.TelemetryHub), outside code that can't be had.
package tracking

import session.SessionSender

class TelemetryHub {
    var sender: SessionSender? = null

    companion object {
        private val instance = TelemetryHub()

        @JvmStatic
        fun getInstance() = instance
    }
}
