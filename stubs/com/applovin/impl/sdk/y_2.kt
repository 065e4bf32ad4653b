// Stand-in for the AppLovin ad SDK's logger (com.applovin.impl.sdk.y_2), outside code that can't be had: b logs a
// message under its tag.
package com.applovin.impl.sdk

import android.util.Log

class y_2 {
    fun b(tag: String?, message: String) {
        Log.d(tag ?: "AppLovinSdk", message)
    }
}
