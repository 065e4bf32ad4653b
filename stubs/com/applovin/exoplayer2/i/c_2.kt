// Stand-in for the ad SDK's shaded subtitle decoder (com.applovin.exoplayer2.i.c_2); its calls do nothing
// here. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.i

class c_2 {
    companion object {
        @JvmStatic
        fun a(decoder: c_2, buffer: k_2) {}
    }
}
