// Stand-in for the ad-measurement SDK's session event sender (session.SessionSender), outside code that can't be
// had; there is no measurement service here.
package session

import android.content.Context
import android.os.Handler
import time.Clock
import tracking.TelemetryHub

class SessionSender(val handler: Handler, val context: Context, val clock: Clock, val hub: TelemetryHub)
