// Stand-in for the ad SDK's shaded download manager (com.monetization.ads.exo.offline.c); its calls do
// nothing here. The ad SDK can't be had and is not rebuilt.
package com.monetization.ads.exo.offline

import com.yandex.mobile.ads.impl.sg1

class c {
    companion object {
        @JvmStatic
        fun b(manager: c, source: sg1, i: Int) {}
    }
}
