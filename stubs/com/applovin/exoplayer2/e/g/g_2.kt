// Stand-in for one of the ad SDK's copies of ExoPlayer's extractors (outside code), and its factory.
package com.applovin.exoplayer2.e.g

import com.applovin.exoplayer2.e.h_2

class g_2 : h_2 {
    companion object {
        @JvmStatic
        fun g(): Array<h_2> = arrayOf(g_2())
    }
}
