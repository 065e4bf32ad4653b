// Stand-in for the ad SDK's Bundleable type (outside code) and its creator a_2, which makes one from a Bundle.
package com.yandex.mobile.ads.impl

import android.os.Bundle

interface ri_2 {
    interface a_2<T> {
        fun fromBundle(bundle: Bundle): T
    }
}
