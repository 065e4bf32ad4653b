// Stand-in for an obfuscated DivKit class (outside code) whose static field the ad SDK's validators read.
package nh;

public final class e5_2 {
    public static Object g;
}
