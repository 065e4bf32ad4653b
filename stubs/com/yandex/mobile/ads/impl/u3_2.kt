// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.u3_2); its calls do nothing here. The ad SDK can't be had
// and is not rebuilt.
package com.yandex.mobile.ads.impl

class u3_2 {
    companion object {
        @JvmStatic
        fun b(target: u3_2, value: y3_2) {}
    }
}
