/*
 * Shared stateless token with no fields, compared by Object identity equality.
 */
package app.tokens;

public final class StartToken implements Token {
    public static final StartToken INSTANCE = new StartToken();
}
