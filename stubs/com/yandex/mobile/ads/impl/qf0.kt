// Stand-in for an ad SDK loader (com.yandex.mobile.ads.impl.qf0); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class qf0 {
    companion object {
        @JvmStatic
        fun b(loader: qf0, listener: b62) {}
    }
}
