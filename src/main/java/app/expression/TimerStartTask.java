/*
 * A Runnable that, when run, fires its TimerController's start actions through ActionHandler,
 * passing the host view's expression resolver and the source label "timer".
 */
package app.expression;

import actions.ActionHandler;

import evaluation.ExpressionResolver;

import host.HostView;

public final class TimerStartTask implements Runnable {
    public final TimerController holder;

    public TimerStartTask(TimerController holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TimerController controller = this.holder;
        HostView view = controller.hostView;
        // When the controller's hostView is null, nothing runs and the start actions are skipped;
        // the resolver is read on each run, so it matches the host view at firing time.
        if (view != null) {
            ExpressionResolver expressionResolver = view.getExpressionResolver();
            ActionHandler.handleActions(controller.actionHandler, view, expressionResolver, controller.startActions, "timer");
        }
    }
}
