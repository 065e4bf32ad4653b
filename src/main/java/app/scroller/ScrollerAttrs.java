/*
 * Holds attribute resource ids in ascending order; a styled-attribute lookup with this array
 * returns values by index, so reordering entries shifts every index.
 */
package app.scroller;

public final class ScrollerAttrs {

    /** Styleable attribute ids. */
    public static final int[] scrollerAttrIds = new int[]{
            2130969127,
            2130969128,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969607,
            2130969610,
            2130969611,
            2130969821,
            2130970002,
            2130970004,
            2130970005
    };
}
