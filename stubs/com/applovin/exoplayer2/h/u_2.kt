// Stand-in for the ad SDK's copy of ExoPlayer's progressive media source (outside code): a_2.b makes the extractor
// over an extractors factory.
package com.applovin.exoplayer2.h

import com.applovin.exoplayer2.e.l_2

class u_2 {
    object a_2 {
        @JvmStatic
        fun b(factory: l_2) = s_2(factory)
    }
}
