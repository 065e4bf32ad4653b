// Stand-in for an ad SDK class (com.vungle.ads.internal.platform.a_2) that keeps the app-set id it is handed.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class a_2 {
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun a(platform: a_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
