// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.g72); its calls do nothing here. The ad SDK can't be had
// and is not rebuilt.
package com.yandex.mobile.ads.impl

class g72 {
    companion object {
        @JvmStatic
        fun b(target: g72, values: Map<*, *>) {}
    }
}
