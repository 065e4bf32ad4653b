// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.bh_2); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class bh_2 {
    companion object {
        @JvmStatic
        fun b(target: bh_2, info: z5_2) {}
    }
}
