// Stand-in for the ad SDK's copy of ExoPlayer's listener set (outside code): b_2 is told when an event has reached
// every listener, with the event flags.
package com.applovin.exoplayer2.l

class p_2 {
    interface b_2 {
        fun invoke(listener: Any?, events: m_2)
    }
}
