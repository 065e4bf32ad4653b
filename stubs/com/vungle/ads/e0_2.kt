// Stand-in for an ad SDK class (com.vungle.ads.e0_2); its calls do nothing here. The ad SDK can't be had and is not
// rebuilt.
package com.vungle.ads

import android.view.View

class e0_2 {
    companion object {
        @JvmStatic
        fun a(ad: e0_2, view: View) {}
    }
}
