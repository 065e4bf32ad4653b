/*
 * Shared token for a closing parenthesis; toString prints ")" when tokens are shown.
 */
package app.tokens;

public final class CloseParenToken implements Token {
    public static final CloseParenToken INSTANCE = new CloseParenToken();

    @Override
    public final String toString() {
        return ")";
    }
}
