// Stand-in for an obfuscated class of the ad SDK's media player (outside code), named only as a parameter type.
package com.applovin.exoplayer2.a

class a0_2
