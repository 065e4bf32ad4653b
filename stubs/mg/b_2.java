// Stand-in for an obfuscated DivKit class (outside code) whose static field the validators read.
package mg;

public final class b_2 {
    public static Object a;
}
