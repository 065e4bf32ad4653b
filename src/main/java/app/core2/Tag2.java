package app.core2;

/**
 * A marker type; it declares no members.
 */
public interface Tag2 {
}
