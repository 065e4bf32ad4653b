// Stand-in for the premium library's support e-mail pair (si.e_2), outside code that can't be had.
package si;

/** The support e-mail addresses the rate dialog offers: {@code a} the usual one, {@code b} the VIP one. */
public final class e_2 {
    public final String a;
    public final String b;

    public e_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
