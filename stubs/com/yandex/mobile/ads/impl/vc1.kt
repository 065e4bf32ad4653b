// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.vc1); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class vc1 {
    companion object {
        @JvmStatic
        fun b(target: vc1, value: m3_2) {}
    }
}
