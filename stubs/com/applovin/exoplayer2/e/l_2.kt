// Stand-in for the ad SDK's copy of ExoPlayer's ExtractorsFactory (outside code).
package com.applovin.exoplayer2.e

import android.net.Uri

interface l_2 {
    fun createExtractors(): Array<h_2>

    fun a_7(uri: Uri, responseHeaders: Map<String, List<String>>): Array<h_2>
}
