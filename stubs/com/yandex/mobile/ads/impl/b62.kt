// Stand-in for an ad SDK initialization listener type (com.yandex.mobile.ads.impl.b62), outside code that
// can't be had.
package com.yandex.mobile.ads.impl

interface b62
