package app.ads;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Initialization listener that forwards SDK readiness to a [CancellableContinuation].
 *
 * The [continuation] is resumed with true once the AppLovin SDK has been initialized.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final CancellableContinuation<Boolean> continuation;
    public final AdManager adManager;

    public AppLovinInitListener(AdManager adManager, CancellableContinuationImpl cancellableContinuation) {
        this.adManager = adManager;
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Logged before the active check, so the callback is recorded even when nobody is waiting.
        adManager.getLogger().log("AppLovin onInitialization complete called");
        // Resume only while active
        if (continuation.isActive()) {
            continuation.resumeWith(true);
        }
    }
}
