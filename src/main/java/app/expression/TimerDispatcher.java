package app.expression;

/**
 * Dispatches a view's timer events; ExpressionContext keeps one per view id.
 */
public final class TimerDispatcher {
}
