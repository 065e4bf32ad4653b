// Stand-in for the premium library's rate dialog configuration builder (outside code that can't be had).
package com.zipoapps.teldeza.ui.rate;

import hi.b_2;

/** Rate dialog settings: type, mode, style, support e-mails and session count. */
public final class f_2 {
    public b_2.e_2 a;
    public h_2.b_2 b;
    public g_2 c;
    public String d;
    public String e;
    public Integer f;

    public f_2(int flags) {
    }
}
