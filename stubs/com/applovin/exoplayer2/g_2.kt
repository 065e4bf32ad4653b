// Stand-in for the ad SDK's copy of ExoPlayer's Bundleable (outside code): an object kept in a Bundle, and the
// creator (a_2) that makes one from a Bundle.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    interface a_2<T> {
        fun fromBundle_2(bundle: Bundle): T
    }
}
