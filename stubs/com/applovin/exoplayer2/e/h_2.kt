// Stand-in for the ad SDK's copy of ExoPlayer's Extractor (outside code; no members are called).
package com.applovin.exoplayer2.e

interface h_2
