/*
 * Shared stateless token with no fields, compared by Object identity equality.
 */
package app.tokens;

public final class SeparatorToken implements Token {
    public static final SeparatorToken INSTANCE = new SeparatorToken();
}
