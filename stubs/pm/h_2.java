// Stand-in for an HTTP client library's call that hands its result on (pm.h_2, obfuscated outside code): a_2 is
// the call, a its callback, which keeps the call as this$0.
package pm;

public final class h_2 {
    public static final class a_2 {
        public static final class a {
            public final a_2 this$0;

            public a(a_2 call) {
                this.this$0 = call;
            }
        }
    }
}
