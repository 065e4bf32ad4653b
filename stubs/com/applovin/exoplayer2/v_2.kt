// Stand-in for one of the ad SDK's copies of ExoPlayer's Bundleable objects (outside code), made from its Bundle.
package com.applovin.exoplayer2

import android.os.Bundle

class v_2(val bundle: Bundle) : g_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle): g_2 = v_2(bundle)
    }
}
