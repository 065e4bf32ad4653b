// Stand-in for a class of the ad SDK's shaded media player (com.applovin.exoplayer2.t0_2); its calls do
// nothing here. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2

class t0_2 {
    companion object {
        @JvmStatic
        fun e(target: Any) {}
    }
}
