// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.bl0); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

import java.util.concurrent.CopyOnWriteArraySet

class bl0 {
    /** An event the SDK hands to its listeners. */
    class a_2

    companion object {
        @JvmStatic
        fun b(listeners: CopyOnWriteArraySet<*>, id: Int, event: a_2) {}
    }
}
