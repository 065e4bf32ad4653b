// Stand-in for the Vungle ad SDK's ad loader base (com.vungle.ads.internal.load.c); its calls do nothing here. The
// ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.load

class c {
    companion object {
        @JvmStatic
        fun a(loader: c) {}
    }
}
