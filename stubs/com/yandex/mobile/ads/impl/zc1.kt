// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.zc1); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class zc1 {
    companion object {
        @JvmStatic
        fun c(value: m3_2, target: zc1) {}
    }
}
