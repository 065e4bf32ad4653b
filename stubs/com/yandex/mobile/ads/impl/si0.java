// Stand-in for an obfuscated internal of the Yandex ad SDK (com.yandex.mobile.ads.impl.si0), outside code that can't be had.
package com.yandex.mobile.ads.impl;

/** A part of the ad SDK; no ads run here. */
public class si0 {
    /** Hands an event of the SDK on; there is nothing to hand it to here. */
    public static void b(si0 target, z5_2 event) {
    }
}
