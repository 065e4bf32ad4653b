package app.premium;

import ads.FullScreenAdCallback;

import callback.ThreadBindingFactory;

import kotlin.Unit;

/**
 * Runs the same callback whether the ad is dismissed or fails to show, so the caller continues in
 * both cases.
 */
public final class CallbackRunner extends FullScreenAdCallback {
        public final ThreadBindingFactory<Unit> callback;
        public CallbackRunner(ThreadBindingFactory<Unit> threadBindingFactory) {
            this.callback = threadBindingFactory;
        }

        @Override
        public final void onAdDismissed() {
            ThreadBindingFactory<Unit> threadBindingFactory = this.callback;
            // The callback is optional. A null one turns both events into no-ops.
            if (threadBindingFactory != null) {
                threadBindingFactory.invoke();
            }
        }

        @Override
        public final void onAdFailedToShow() {
            ThreadBindingFactory<Unit> threadBindingFactory = this.callback;
            if (threadBindingFactory != null) {
                threadBindingFactory.invoke();
            }
        }
    }
