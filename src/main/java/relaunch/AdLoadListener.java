/*
 * Full-screen ad callback that runs the supplied continuation when the ad is dismissed or fails to
 * show. When the ad appears, it marks the shared RelaunchState as handled.
 */
package relaunch;

import ads.FullScreenAdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdLoadListener extends FullScreenAdCallback {
  public final Function0<Unit> callback;
  public final RelaunchState state;

  public AdLoadListener(Function0<Unit> callback, RelaunchState state) {
    this.callback = callback;
    this.state = state;
  }

  @Override
  public void onAdClicked() {

  }

  /**
   * Dismissal and show failure both end the ad, so both resume through the same callback.
   */
  @Override
  public void onAdDismissed() {
    callback.invoke();
  }

  @Override
  public void onAdFailedToShow() {
    callback.invoke();
  }

  @Override
  public void onAdShown() {
    state.handled = true;
  }
}
