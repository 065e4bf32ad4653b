// Stand-in for the ad SDK's shaded decoder (com.applovin.exoplayer2.c.i_2): a_2 is its output-buffer owner.
// The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.c

class i_2 {
    interface a_2<T> {
        fun releaseOutputBuffer(buffer: T)
    }
}
