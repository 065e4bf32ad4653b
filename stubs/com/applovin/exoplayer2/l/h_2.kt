// Stand-in for the ad SDK's copy of ExoPlayer's Consumer (outside code): takes one value.
package com.applovin.exoplayer2.l

interface h_2 {
    fun accept(t: Any?)
}
