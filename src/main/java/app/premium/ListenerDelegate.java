/*
 * Bridges ShowAdListener events to an optional FullScreenAdCallback. Clicks, dismissals and shows
 * are passed on unchanged, a show failure is rewrapped as an AdShowFailure built from the error's
 * details, and impressions are not passed on. The flag, context and time go only to the base
 * constructor.
 */
package app.premium;

import ads.FullScreenAdCallback;

import adshow.AdShowError;
import adshow.AdShowFailure;
import adshow.ShowAdListener;

import support.ShowAdContext;

public final class ListenerDelegate extends ShowAdListener {
        public final FullScreenAdCallback listener;

        public ListenerDelegate(boolean flag, ShowAdContext context, FullScreenAdCallback callback, long time) {
            super(flag, context, time);
            this.listener = callback;
        }

        @Override
        public final void onAdClicked() {
            // The field is read into a local once; a null listener makes each forwarded event a
            // no-op.
            FullScreenAdCallback listener = this.listener;
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public final void onAdDismissed() {
            FullScreenAdCallback listener = this.listener;
            if (listener != null) {
                listener.onAdDismissed();
            }
        }

        @Override
        public final void onAdFailedToShow(AdShowError error) {
            FullScreenAdCallback listener = this.listener;
            if (listener != null) {
                // error.details is read only when a listener exists, so a null error throws only
                // in that case.
                listener.onAdFailedToShow(new AdShowFailure(error.details));
            }
        }

        @Override
        public final void onAdImpression() {
        }

        @Override
        public final void onAdShown() {
            FullScreenAdCallback listener = this.listener;
            if (listener != null) {
                listener.onAdShown();
            }
        }
    }
