// Stand-in for an ad SDK class (com.vungle.ads.internal.h_2): b_2 hears of an ad's impression. The ad SDK can't be
// had and is not rebuilt.
package com.vungle.ads.internal

import android.view.View

class h_2 {
    interface b_2 {
        fun onImpression(view: View)
    }
}
