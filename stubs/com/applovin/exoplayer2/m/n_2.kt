// Stand-in for the ad SDK's shaded video renderer events (com.applovin.exoplayer2.m.n_2); its event
// dispatcher's calls do nothing here. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.m

import com.applovin.exoplayer2.c.e_2

class n_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun e(dispatcher: a_2, counters: e_2) {}

            @JvmStatic
            fun a(dispatcher: a_2, error: Exception) {}
        }
    }
}
