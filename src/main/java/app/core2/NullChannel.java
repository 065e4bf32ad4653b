/*
 * Declares a final Channel implementation that adds no members of its own.
 */
package app.core2;

public final class NullChannel implements Channel {
}
