// Stand-in for one of the ad SDK's copies of ExoPlayer's extractors (outside code), and its factory.
package com.applovin.exoplayer2.e.h

import com.applovin.exoplayer2.e.h_2

class c : h_2 {
    companion object {
        @JvmStatic
        fun b(): Array<h_2> = arrayOf(c())
    }
}
