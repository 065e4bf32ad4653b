// Stand-in for the premium library's rate dialog helper (outside code that can't be had).
package com.zipoapps.teldeza.ui.rate;

public final class h_2 {
    /** What the rate dialog does on a positive answer. */
    public enum b_2 { VALIDATE_INTENT }

    private h_2() {
    }
}
