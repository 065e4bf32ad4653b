// Stand-in for an ad SDK file helper (com.vungle.ads.internal.util.h_2); its calls do nothing here. The ad
// SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.util

class h_2 {
    companion object {
        @JvmStatic
        fun a(path: String, util: h_2, callback: hk.l_2) {}
    }
}
