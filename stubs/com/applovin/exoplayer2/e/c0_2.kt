// Stand-in for the ad SDK's copy of ExoPlayer's default ExtractorsFactory method (outside code): the extractors
// for a uri and its response headers are the factory's extractors; b gives the empty factory's, none.
package com.applovin.exoplayer2.e

import android.net.Uri

object c0_2 {
    @JvmStatic
    fun a(factory: l_2, uri: Uri, responseHeaders: Map<String, List<String>>): Array<h_2> = factory.createExtractors()

    @JvmStatic
    fun b(): Array<h_2> = arrayOf()
}
