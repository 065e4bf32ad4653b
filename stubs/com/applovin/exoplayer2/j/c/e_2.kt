// Stand-in for one of the ad SDK's copies of ExoPlayer's Bundleable objects (outside code), made from its Bundle.
package com.applovin.exoplayer2.j.c

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class e_2(val bundle: Bundle) : g_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle): g_2 = e_2(bundle)
    }
}
