// Stand-in for an ad SDK class (com.vungle.ads.internal.b_2); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.vungle.ads.internal

class b_2 {
    object a {
        @JvmStatic
        fun d(ad: b_2) {}
    }
}
