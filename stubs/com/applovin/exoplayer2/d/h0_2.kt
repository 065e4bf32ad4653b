// Stand-in for the ad SDK's copy of ExoPlayer's empty DRM session reference (outside code): releasing it does
// nothing.
package com.applovin.exoplayer2.d

class h0_2 {
    companion object {
        @JvmStatic
        fun a() {}
    }
}
