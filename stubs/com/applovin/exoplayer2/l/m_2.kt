// Stand-in for the ad SDK's copy of ExoPlayer's flag set (outside code), handed on with listener events.
package com.applovin.exoplayer2.l

class m_2
