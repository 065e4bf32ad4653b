// Stand-in for the ad SDK's DRM session events (outside code); a_2 is a listener told of one event by a. Its
// dispatch calls b and f do nothing here: the ad SDK can't be had and is not rebuilt.
package com.monetization.ads.exo.drm

interface f_2 {
    interface a_2 {
        fun a()

        companion object {
            @JvmStatic
            fun b(dispatcher: a_2, listener: f_2) {}

            @JvmStatic
            fun f(dispatcher: a_2, listener: f_2) {}
        }
    }
}
