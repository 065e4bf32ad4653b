// Stand-in for an ad SDK class (com.yandex.mobile.ads.impl.y3_2), a value that u3_2 takes. The ad SDK can't be had
// and is not rebuilt.
package com.yandex.mobile.ads.impl

class y3_2
