// Stand-in for the ad SDK's shaded DRM session events (com.applovin.exoplayer2.d.g_2); its event dispatcher's
// calls (and its own a) do nothing here. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.d

class g_2 {
    class a_2 {
        fun a() {}

        companion object {
            @JvmStatic
            fun a(dispatcher: a_2, session: g_2, error: Exception) {}

            @JvmStatic
            fun f(dispatcher: a_2, listener: g_2) {}

            @JvmStatic
            fun c(dispatcher: a_2, listener: g_2) {}

            @JvmStatic
            fun b(dispatcher: a_2, listener: g_2, state: Int) {}

            @JvmStatic
            fun e(dispatcher: a_2, listener: g_2) {}
        }
    }
}
