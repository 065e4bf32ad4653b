/*
 * Groups the action handler and error collectors used during expression work with a per-context
 * map of timer dispatchers keyed by string.
 */
package app.expression;

import actions.ActionHandler;

import errors.ErrorCollectors;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExpressionContext {

    public final ActionHandler actionHandler;

    public final ErrorCollectors errorCollectors;

    // Thread-safe, keeps insertion order
    public final Map<String, TimerDispatcher> dispatchers;

    public ExpressionContext(ActionHandler actionHandler, ErrorCollectors errorCollectors) {
        this.actionHandler = actionHandler;
        this.errorCollectors = errorCollectors;
        // The synchronized wrapper locks single calls only; iterating over dispatchers still needs
        // a synchronized block on the map itself.
        this.dispatchers = Collections.synchronizedMap(new LinkedHashMap<>());
    }
}
