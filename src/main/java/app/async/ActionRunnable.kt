/*
 * Runs one action on a stored target, picked by kind: 0 and 1 hand it to fixed static helpers, and
 * every other value, such as 5 or -1, treats it as a t_2.
 */
package app.async

import com.applovin.exoplayer2.t0_2
import com.vungle.ads.t_2

class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                t0_2.e(target)
                // The captured outer instance is always null on this path.
                throw NullPointerException()
            }

            1 -> {
                val view = target as com.applovin.exoplayer2.ui.f_2
                com.applovin.exoplayer2.ui.f_2.u(view)
            }

            else -> {
                val ad = target as t_2
                t_2.b.a(ad)
            }
        }
    }
}
