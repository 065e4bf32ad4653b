package app.expression;

import actions.ActionHandler;

import host.HostView;

import java.util.List;

/**
 * One timer of a view: the view it runs in (null until one is attached), the handler of its actions and the
 * actions run when it starts and ends.
 */
public final class TimerController {
    /**
     * Mutable and null until a view is attached, so readers must check it first.
     */
    public HostView hostView;

    public final ActionHandler actionHandler;

    public final List<?> startActions;

    public final List<?> endActions;

    /**
     * The lists are stored as passed, not copied, so later changes to them show through.
     */
    public TimerController(ActionHandler actionHandler, List<?> startActions, List<?> endActions) {
        this.actionHandler = actionHandler;
        this.startActions = startActions;
        this.endActions = endActions;
    }
}
