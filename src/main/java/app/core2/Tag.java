/*
 * Declares a final Tag2 implementation that adds no members of its own.
 */
package app.core2;

public final class Tag implements Tag2 {
}
