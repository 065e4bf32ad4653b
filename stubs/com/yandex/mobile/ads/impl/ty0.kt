// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.ty0); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class ty0 {
    companion object {
        @JvmStatic
        fun b(target: ty0, value: gp1) {}
    }
}
