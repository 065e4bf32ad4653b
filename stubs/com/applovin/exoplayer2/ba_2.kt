// Stand-in for the ad SDK's copy of one of ExoPlayer's Bundleable objects (outside code); c is its part made from a
// Bundle.
package com.applovin.exoplayer2

import android.os.Bundle

class ba_2 {
    class c(val bundle: Bundle) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = c(bundle)
        }
    }
}
