// Stand-in for an obfuscated internal of the Vungle ad SDK (com.vungle.ads.j_2), outside code that can't be had.
package com.vungle.ads;

/** An ad of the SDK. No ads are loaded here. */
public class j_2 {
    public static final class a {
        /** Reports a load error of the ad; no ad listener exists here. */
        public static void f(j_2 ad, VungleError error) {
        }

        /** Another event of the ad; no ad runs here. */
        public static void d(j_2 ad) {
        }
    }
}
