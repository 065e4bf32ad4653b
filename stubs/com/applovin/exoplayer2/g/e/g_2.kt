// Stand-in for the ad SDK's copy of ExoPlayer's ID3 decoder (outside code): a_2 picks the frames to decode,
// c is the pick that takes no frame.
package com.applovin.exoplayer2.g.e

class g_2 {
    interface a_2 {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }

    companion object {
        @JvmStatic
        fun c(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
    }
}
