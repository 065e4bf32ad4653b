// Stand-in for the ad SDK's asset loader (com.vungle.ads.internal.load.h_2); its download callback does
// nothing here. The ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.a_2
import com.vungle.ads.internal.downloader.d_2
import java.io.File

class h_2 {
    object b {
        @JvmStatic
        fun a(listener: a_2.a_3, request: d_2, file: File) {}
    }
}
