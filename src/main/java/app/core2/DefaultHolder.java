/*
 * Declares a final BaseHolder subtype that adds no members of its own.
 */
package app.core2;

public final class DefaultHolder extends BaseHolder {
}
