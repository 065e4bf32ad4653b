/*
 * Holds fixed arrays of attribute resource ids with one, ten, three and two entries, named after
 * their sizes.
 */
package app.premium;

public final class StyleableIds {
    public static final int[] styleableSingle = {2130968722};
    public static final int[] styleableTen = {2130969011, 2130969190, 2130969394, 2130969395, 2130969396, 2130969397, 2130969820,
            2130969822, 2130969978, 2130970033};
    public static final int[] styleableThree = {2130969597, 2130969598, 2130969599};
    public static final int[] styleableTwo = {2130969716, 2130969727};
}
