// Stand-in for a class of the ad SDK's shaded media player (com.applovin.exoplayer2.c.e_2): the decoder
// counters its video events carry. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.c

class e_2
