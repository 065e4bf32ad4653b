// Stand-in for the premium library's rate dialog style (outside code that can't be had).
package com.zipoapps.teldeza.ui.rate;

/** Style of the rate dialog: {@code buttonColor} is a colour resource. */
public final class g_2 {
    public final int buttonColor;

    public g_2(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    /** Builder: {@code a} is the colour resource. */
    public static final class a_2 {
        public int a;

        public a_2(int flags) {
        }

        public g_2 a() {
            return new g_2(a);
        }
    }
}
