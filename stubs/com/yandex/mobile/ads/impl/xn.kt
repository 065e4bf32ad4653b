// Stand-in for the ad SDK's event callback interface (outside code): a receives one listener or event.
package com.yandex.mobile.ads.impl

interface xn<T> {
    fun a(value: T)
}
