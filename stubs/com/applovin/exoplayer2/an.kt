// Stand-in for two of the ad SDK's copies of ExoPlayer's Bundleable objects (outside code), nested in an, each
// made from its Bundle.
package com.applovin.exoplayer2

import android.os.Bundle

class an {
    class a_2(val bundle: Bundle) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = a_2(bundle)
        }
    }

    class e_2(val bundle: Bundle) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = e_2(bundle)
        }
    }
}
