// Stand-in for an ad SDK class (com.vungle.ads.t_2), outside code that can't be had: the ad's image is set on
// its view; its other calls do nothing here.
package com.vungle.ads

import android.graphics.Bitmap
import android.widget.ImageView

class t_2 {
    object b {
        @JvmStatic
        fun e(ad: t_2) {}

        @JvmStatic
        fun a(ad: t_2) {}

        @JvmStatic
        fun c(ad: t_2) {}

        @JvmStatic
        fun d(ad: t_2) {}

        @JvmStatic
        fun f(ad: t_2) {}
    }

    object c {
        @JvmStatic
        fun a(view: ImageView, image: Bitmap) = view.setImageBitmap(image)
    }
}
