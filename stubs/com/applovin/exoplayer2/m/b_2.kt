// Stand-in for one of the ad SDK's copies of ExoPlayer's Bundleable objects (outside code), made from its Bundle.
package com.applovin.exoplayer2.m

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class b_2(val bundle: Bundle) : g_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle): g_2 = b_2(bundle)
    }
}
