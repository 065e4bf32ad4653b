package app.core2;

/**
 * A channel that a Wrapper delegates to; it declares no members.
 */
public interface Channel {
}
