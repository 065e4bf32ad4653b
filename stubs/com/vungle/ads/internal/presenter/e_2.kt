// Stand-in for the Vungle ad SDK's ad presenter (com.vungle.ads.internal.presenter.e_2); its calls do nothing
// here. The ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.presenter

class e_2 {
    companion object {
        @JvmStatic
        fun a(presenter: e_2) {}

        @JvmStatic
        fun c(presenter: e_2) {}

        @JvmStatic
        fun d(presenter: e_2) {}

        @JvmStatic
        fun f(presenter: e_2) {}
    }
}
