// Stand-in for the ad SDK's shaded DRM session events (com.monetization.ads.exo.drm.f_2); its event
// dispatcher's calls do nothing here. The ad SDK can't be had and is not rebuilt.
package com.monetization.ads.exo.drm

class f_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun b(dispatcher: a_2, listener: f_2) {}

            @JvmStatic
            fun f(dispatcher: a_2, listener: f_2) {}
        }
    }
}
