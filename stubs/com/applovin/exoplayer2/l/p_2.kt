// Stand-in for the ad SDK's copy of ExoPlayer's listener set (outside code): a_2 is an event sent to each listener,
// b_2 is told when an event has reached every listener, with the event flags.
package com.applovin.exoplayer2.l

class p_2 {
    interface a_2<T> {
        fun invoke(listener: T)
    }

    interface b_2 {
        fun invoke(listener: Any?, events: m_2)
    }
}
