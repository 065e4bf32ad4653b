// Stand-in for an obfuscated internal of the Yandex ad SDK (com.yandex.mobile.ads.impl.vf0), outside code that can't be had.
package com.yandex.mobile.ads.impl;

import java.util.Set;

/** A part of the ad SDK; no ads run here. */
public class vf0 {
    /** Hands an event to a set of the SDK's listeners; none exist here. */
    public static void t(Set<?> listeners, mh0 event) {
    }
}
