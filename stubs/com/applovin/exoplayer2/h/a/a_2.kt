// Stand-in for the ad SDK's copy of ExoPlayer's ad playback state (outside code) and its ad group a_3, each made
// from its Bundle.
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class a_2(val bundle: Bundle) : g_2 {
    class a_3(val bundle: Bundle) : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = a_3(bundle)
        }
    }

    companion object {
        @JvmStatic
        fun b(bundle: Bundle): g_2 = a_2(bundle)
    }
}
