/*
 * A Runnable that, when run, fires its TimerController's end actions through ActionHandler,
 * passing the host view's expression resolver and the source label "timer".
 */
package app.expression;

import actions.ActionHandler;

import evaluation.ExpressionResolver;

import host.HostView;

public final class TimerEndTask implements Runnable {
    public final TimerController holder;

    public TimerEndTask(TimerController holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TimerController controller = this.holder;
        HostView view = controller.hostView;
        // When the controller's hostView is null, nothing runs and the end actions are skipped;
        // the resolver is read on each run, so it matches the host view at firing time.
        if (view != null) {
            ExpressionResolver expressionResolver = view.getExpressionResolver();
            ActionHandler.handleActions(controller.actionHandler, view, expressionResolver, controller.endActions, "timer");
        }
    }
}
