// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.u41); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class u41 {
    /** A listener of the SDK. */
    class b_2

    companion object {
        @JvmStatic
        fun a(target: u41, listener: b_2) {}
    }
}
