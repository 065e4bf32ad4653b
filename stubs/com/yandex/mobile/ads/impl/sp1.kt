// Stand-in for a view helper of the Yandex ad SDK (com.yandex.mobile.ads.impl.sp1); its calls do nothing here.
// The ad SDK can't be had and is not rebuilt.
package com.yandex.mobile.ads.impl

import android.graphics.RectF
import android.widget.ImageView

class sp1 {
    companion object {
        @JvmStatic
        fun b(layout: sp1, bounds: RectF, view: ImageView) {}
    }
}
