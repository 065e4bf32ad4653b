// Stand-in for an ad SDK value type (com.yandex.mobile.ads.impl.z5_2), outside code that can't be had.
package com.yandex.mobile.ads.impl

class z5_2
