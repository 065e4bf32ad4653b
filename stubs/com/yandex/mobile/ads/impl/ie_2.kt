// Stand-in for one of the ad SDK's Bundleable objects (outside code), made from its Bundle.
package com.yandex.mobile.ads.impl

import android.os.Bundle

class ie_2(val bundle: Bundle) : ri_2 {
    companion object {
        @JvmStatic
        fun b(bundle: Bundle): ri_2 = ie_2(bundle)
    }
}
