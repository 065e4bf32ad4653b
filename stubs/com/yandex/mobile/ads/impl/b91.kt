// Stand-in for one of the Yandex ad SDK's Bundleable objects (com.yandex.mobile.ads.impl.b91), made from its
// Bundle.
package com.yandex.mobile.ads.impl

import android.os.Bundle

class b91(val bundle: Bundle) : ri_2
