// Stand-in for an obfuscated internal of the Yandex ad SDK (com.yandex.mobile.ads.impl.z5_2), outside code that can't be had.
package com.yandex.mobile.ads.impl;

/** A value the ad SDK passes between its parts. */
public class z5_2 {
}
