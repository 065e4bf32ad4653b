// Stand-in for the ad SDK's copy of ExoPlayer's media item (outside code), made from its Bundle by b; c is one of
// its Bundleable parts.
package com.applovin.exoplayer2

import android.os.Bundle

class ab_2(val bundle: Bundle) : g_2 {
    class c(val bundle: Bundle) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = c(bundle)
        }
    }

    companion object {
        @JvmStatic
        fun b(bundle: Bundle): g_2 = ab_2(bundle)
    }
}
