// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.gh_2); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class gh_2 {
    companion object {
        @JvmStatic
        fun b(target: gh_2, value: z5_2) {}
    }
}
