package app.swipe;

/**
 * What an offer source loads; it declares no members.
 */
public interface Swipe {
}
