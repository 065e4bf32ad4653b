// Stand-in for an obfuscated DivKit class (outside code) whose static field the ad SDK's validators read.
package nh;

public final class q7_2 {
    public static final class l_2 {
        public static Object i;
    }
    public static final class m_2 {
        public static Object s;
    }
}
