// Stand-in for the ad SDK's copy of ExoPlayer's analytics collector (outside code); its calls do nothing here. The
// ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.m_2

class a_2 {
    companion object {
        @JvmStatic
        fun i0(listener: b_2, events: m_2) {}

        @JvmStatic
        fun P(eventTime: b_2.a_2, listener: b_2) {}

        @JvmStatic
        fun b0(collector: a_2) {}
    }
}
