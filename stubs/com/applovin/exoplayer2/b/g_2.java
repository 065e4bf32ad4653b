// Stand-in for an obfuscated internal of the AppLovin ad SDK's bundled media player (com.applovin.exoplayer2.b.g_2),
// outside code that can't be had: the audio renderer's event listener.
package com.applovin.exoplayer2.b;

/** The audio renderer's event listener. */
public interface g_2 {
    /** Hands the renderer's events to its listener; no ad player runs here, so there is no listener to reach. */
    final class a_2 {
        /** An audio sink error. */
        public static void j(a_2 dispatcher, Exception error) {
        }

        /** The renderer's decoder counters on its enabling. */
        public static void b(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
        }
    }
}
