/*
 * Holds one Channel, fixed at construction, in a public final field.
 */
package app.core2;

public final class Wrapper {
    public final Channel delegate;

    public Wrapper(Channel delegate) {
        this.delegate = delegate;
    }
}
