// Stand-in for the ad SDK's copy of ExoPlayer's empty DRM session reference (outside code): releasing it does
// nothing.
package com.monetization.ads.exo.drm

class a0_2 {
    companion object {
        @JvmStatic
        fun a() {}
    }
}
