// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.il1) and its nested type a_2; its calls do
// nothing here. The ad SDK can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

class il1 {
    class a_2

    companion object {
        @JvmStatic
        fun l(target: il1, value: a_2) {}

        @JvmStatic
        fun k(target: il1, value: a_2) {}
    }
}
