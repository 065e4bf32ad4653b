// Stand-in for the Vungle ad SDK's error class (com.vungle.ads.VungleError), outside code that can't be had.
package com.vungle.ads;

/** An error of the ad SDK. */
public class VungleError extends Exception {
}
