// Stand-in for the ad SDK's copy of ExoPlayer's seek-time converter (outside code): d_2 maps a time to its target.
package com.applovin.exoplayer2.e

class a_2 {
    interface d_2 {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}
