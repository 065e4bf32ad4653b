// Stand-in for an obfuscated DivKit class (outside code) whose static field the ad SDK's validators read.
package nh;

public final class e7_2 {
    public static final class t0_2 {
        public static Object f_4;
    }
}
