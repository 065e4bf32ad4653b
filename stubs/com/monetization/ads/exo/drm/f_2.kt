// Stand-in for the ad SDK's DRM session events (outside code); a_2 is a listener told of one event by a.
package com.monetization.ads.exo.drm

interface f_2 {
    interface a_2 {
        fun a()
    }
}
