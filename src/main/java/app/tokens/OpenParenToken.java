/*
 * Shared token for an opening parenthesis; toString prints "(" when tokens are shown.
 */
package app.tokens;

public final class OpenParenToken implements Token {
    public static final OpenParenToken INSTANCE = new OpenParenToken();

    @Override
    public final String toString() {
        return "(";
    }
}
