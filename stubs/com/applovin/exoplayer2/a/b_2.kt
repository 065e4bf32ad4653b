// Stand-in for the ad SDK's copy of ExoPlayer's analytics listener (outside code; no members are called), and a_2,
// the time of an event.
package com.applovin.exoplayer2.a

interface b_2 {
    class a_2
}
