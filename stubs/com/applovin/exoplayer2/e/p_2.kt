// Stand-in for the ad SDK's copy of ExoPlayer's FLAC stream metadata (outside code): a maps a time in microseconds
// to its sample number at sampleRate.
package com.applovin.exoplayer2.e

class p_2(val sampleRate: Int) {
    fun a(timeUs: Long): Long = timeUs * sampleRate / 1_000_000L
}
