// Stand-in for the Vungle ad SDK's ad loader (com.vungle.ads.internal.load.f_2); its failure report does nothing
// here. The ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.load

class f_2 {
    object a {
        @JvmStatic
        fun b(loader: f_2, error: Throwable, format: fe.j_2) {}
    }
}
