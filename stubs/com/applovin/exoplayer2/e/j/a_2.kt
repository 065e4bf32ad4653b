// Stand-in for one of the ad SDK's copies of ExoPlayer's extractors (outside code), and its factory.
package com.applovin.exoplayer2.e.j

import com.applovin.exoplayer2.e.h_2

class a_2 : h_2 {
    companion object {
        @JvmStatic
        fun d(): Array<h_2> = arrayOf(a_2())
    }
}
