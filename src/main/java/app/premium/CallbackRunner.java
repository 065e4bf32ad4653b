/*
 * Adapts a no-argument Kotlin function to FullScreenAdCallback. The same function runs when the ad
 * is dismissed and when it fails to show, so the caller moves on after either outcome.
 */
package app.premium;

import ads.FullScreenAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner extends FullScreenAdCallback {
        public final Function0<Unit> callback;
        public CallbackRunner(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public final void onAdDismissed() {
            // A null callback turns both events into no-ops.
            if (callback != null) {
                callback.invoke();
            }
        }

        @Override
        public final void onAdFailedToShow() {
            if (callback != null) {
                callback.invoke();
            }
        }
    }
