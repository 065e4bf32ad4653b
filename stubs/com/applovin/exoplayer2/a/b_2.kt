// Stand-in for the ad SDK's copy of ExoPlayer's analytics listener (outside code; no members are called).
package com.applovin.exoplayer2.a

interface b_2
