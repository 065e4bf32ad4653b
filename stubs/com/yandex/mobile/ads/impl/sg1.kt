// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.sg1) with its listener b_2, outside code that
// can't be had.
package com.yandex.mobile.ads.impl

class sg1 {
    interface b_2 {
        fun a(source: sg1, i: Int)
    }
}
