// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.fg0); its calls do nothing here. The ad SDK can't be had
// and is not rebuilt.
package com.yandex.mobile.ads.impl

class fg0 {
    companion object {
        @JvmStatic
        fun b(target: fg0, value: String) {}
    }
}
