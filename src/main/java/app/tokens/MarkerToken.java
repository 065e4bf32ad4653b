/*
 * Shared stateless token with no fields, compared by Object identity equality.
 */
package app.tokens;

public final class MarkerToken implements Token {
    public static final MarkerToken INSTANCE = new MarkerToken();
}
