// Stand-in for the ad SDK's copy of ExoPlayer's DRM session manager (outside code): b_2 is a reference to a
// session that is released.
package com.monetization.ads.exo.drm

interface g_2 {
    interface b_2 {
        fun release()
    }
}
