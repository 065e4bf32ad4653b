// Stand-in for an ad SDK helper (com.vungle.ads.internal.util.a_2); its calls do nothing here. The ad SDK
// can't be had and is not rebuilt.
package com.vungle.ads.internal.util

import android.content.Context

class a_2 {
    companion object {
        @JvmStatic
        fun a(context: Context, util: a_2) {}

        @JvmStatic
        fun b(util: a_2) {}
    }
}
