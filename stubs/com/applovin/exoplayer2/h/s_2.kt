// Stand-in for the ad SDK's copy of ExoPlayer's ProgressiveMediaExtractor (outside code), and its factory a_2.
package com.applovin.exoplayer2.h

import com.applovin.exoplayer2.e.l_2

class s_2(val extractorsFactory: l_2) {
    interface a_2 {
        fun createProgressiveMediaExtractor(): s_2
    }
}
