// Stand-in for the ad SDK's copy of ExoPlayer's MP3 extractor (outside code): f picks the ID3 frames to decode;
// no media is played here, so it picks none.
package com.applovin.exoplayer2.e.f

class d_2 {
    companion object {
        @JvmStatic
        fun f(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
    }
}
