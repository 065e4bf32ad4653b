package app.core2;

/**
 * The base of the holders; it keeps nothing of its own.
 */
public class BaseHolder {
}
