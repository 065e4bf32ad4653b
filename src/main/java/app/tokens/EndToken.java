/*
 * Shared stateless token with no fields, compared by Object identity equality.
 */
package app.tokens;

public final class EndToken implements Token {
    public static final EndToken INSTANCE = new EndToken();
}
