package app.tokens;

/**
 * A token of an expression; the tokens are singletons compared by identity.
 */
public interface Token {
}
