// Stand-in for the Vungle ad SDK's network client (com.vungle.ads.internal.network.e_2); its calls do nothing
// here. The ad SDK can't be had and is not rebuilt.
package com.vungle.ads.internal.network

class e_2 {
    companion object {
        @JvmStatic
        fun a(client: e_2, url: String, method: String) {}
    }
}
