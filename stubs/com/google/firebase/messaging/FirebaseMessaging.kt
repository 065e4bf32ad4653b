// Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase.messaging.FirebaseMessaging) with the
// obfuscated members the app's copy reads: Firebase can't be had here and is not rebuilt.
package com.google.firebase.messaging

import android.content.Context

class FirebaseMessaging(@JvmField val a: App, @JvmField val g: AutoInit) {
    /** The context it was created with. */
    lateinit var d: Context

    /** Starts the token sync; there is no messaging service here. */
    fun g() {}

    /** The auto-init setting: [c] is the app's own choice, null when it made none; [a] loads it. */
    class AutoInit {
        @JvmField
        var c: Boolean? = null

        fun a() {}
    }

    /** The Firebase app: [h] answers whether data collection is on by default. */
    fun interface App {
        fun h(): Boolean
    }
}
