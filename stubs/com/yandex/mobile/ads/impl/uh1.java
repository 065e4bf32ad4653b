// Stand-in for an obfuscated internal of the Yandex ad SDK (com.yandex.mobile.ads.impl.uh1), outside code that can't be had.
package com.yandex.mobile.ads.impl;

/** A value the ad SDK passes between its parts. */
public class uh1 {
}
