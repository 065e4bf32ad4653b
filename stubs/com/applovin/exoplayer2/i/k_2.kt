// Stand-in for the ad SDK's shaded subtitle output buffer (com.applovin.exoplayer2.i.k_2), outside code that
// can't be had.
package com.applovin.exoplayer2.i

class k_2
