/*
 * Predicate deciding whether a message passes, given a scope and options.
 */
package app.filter;

import config.Options;
import core.Scope;
import model.Message;

public interface MessageFilter {
    boolean accepts(Message message, Scope scope, Options options);
}
