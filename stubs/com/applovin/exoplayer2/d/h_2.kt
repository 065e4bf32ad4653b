// Stand-in for the ad SDK's copy of ExoPlayer's DRM session manager (outside code): a_2 is a reference to a
// session that is released.
package com.applovin.exoplayer2.d

interface h_2 {
    interface a_2 {
        fun release()
    }
}
