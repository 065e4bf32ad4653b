// Stand-in for a view of the ad SDK's shaded player UI (com.applovin.exoplayer2.ui.f_2); its calls do nothing
// here. The ad SDK can't be had and is not rebuilt.
package com.applovin.exoplayer2.ui

class f_2 {
    fun b() {}

    companion object {
        @JvmStatic
        fun u(view: f_2) {}
    }
}
