// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.wc1); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

import com.monetization.ads.common.AdImpressionData

class wc1 {
    companion object {
        @JvmStatic
        fun h(target: wc1, data: AdImpressionData) {}
    }
}
