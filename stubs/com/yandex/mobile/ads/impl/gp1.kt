// Stand-in for an ad SDK value type (com.yandex.mobile.ads.impl.gp1), outside code that can't be had.
package com.yandex.mobile.ads.impl

class gp1
