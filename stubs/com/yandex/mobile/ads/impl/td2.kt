// Stand-in for an obfuscated config of the Yandex ad SDK (com.yandex.mobile.ads.impl.td2), outside code that can't
// be had: no ads run here, so it is never enabled.
package com.yandex.mobile.ads.impl

import app.core2.Config

class td2(val kind: Int) : Config {
    override fun isEnabled() = false
}
