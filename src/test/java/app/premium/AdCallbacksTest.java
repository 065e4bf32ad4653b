/*
 * Robolectric tests for ad callback glue: a delegate that forwards full-screen ad events to a
 * callback, two listeners that run a given function, an AppLovin start listener that resumes a
 * waiting coroutine, and two loggers that report exceptions. One events list collects, in order,
 * everything the callbacks pass on.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adshow.AdShowError;
import adshow.AdShowFailure;
import ads.FullScreenAdCallback;
import app.ads.AdManager;
import app.ads.AppLovinInitListener;
import app.ads.EmptyInitializationStatus;
import crash.CrashReporter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import relaunch.AdLoadListener;
import relaunch.RelaunchState;
import support.ShowAdContext;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Records each forwarded event as a string, failures with their details, so order and content
     * can be compared.
     */
    private final FullScreenAdCallback recorder = new FullScreenAdCallback() {
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdDismissed() { events.add("dismissed"); }
        @Override public void onAdFailedToShow(AdShowFailure failure) { events.add("failed: " + failure.getDetails()); }
        @Override public void onAdShown() { events.add("shown"); }
    };

    @Test
    public void theFullScreenAndRelaunchCallbacksPassTheirEventsOn() {
        ListenerDelegate delegate = new ListenerDelegate(false, new ShowAdContext("unit"), recorder, 0L);
        delegate.onAdShown();
        // The recorder overrides no impression method, so this call adds nothing to the four
        // expected entries.
        delegate.onAdImpression();
        delegate.onAdClicked();
        // The error's text arrives as the failure details.
        delegate.onAdFailedToShow(new AdShowError("no fill"));
        delegate.onAdDismissed();
        assertEquals(List.of("shown", "clicked", "failed: no fill", "dismissed"), events);
        // With a null callback a failure must not throw.
        new ListenerDelegate(false, new ShowAdContext("unit"), null, 0L).onAdFailedToShow(new AdShowError("none"));

        CallbackRunner runner = new CallbackRunner(() -> { events.add("go on"); return Unit.INSTANCE; });
        // Failure and dismissal each run the function, giving two "go on" entries; a null function
        // must not throw on dismissal.
        runner.onAdFailedToShow(new AdShowFailure("no fill"));
        runner.onAdDismissed();
        new CallbackRunner(null).onAdDismissed();

        RelaunchState state = new RelaunchState();
        AdLoadListener relaunch = new AdLoadListener(() -> { events.add("relaunched"); return Unit.INSTANCE; }, state);
        relaunch.onAdShown();
        // Showing marks the shared state as handled.
        assertTrue(state.handled);
        relaunch.onAdDismissed();
        // From index 4 on are the entries added after the delegate's four.
        assertEquals(List.of("go on", "go on", "relaunched"), events.subList(4, events.size()));
        assertTrue(new EmptyInitializationStatus().getAdapterStatusMap().isEmpty());
    }

    @Test
    public void appLovinsStartResumesTheWaitingCoroutine() {
        Continuation<Boolean> waiting = new Continuation<Boolean>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        // Built and initialised by hand as suspendCancellableCoroutine would, so the listener can
        // resume it outside any coroutine.
        CancellableContinuationImpl<Boolean> continuation = new CancellableContinuationImpl<>(waiting, 1);
        continuation.initCancellability();
        new AppLovinInitListener(new AdManager(), continuation).onSdkInitialized(null);
        // getResult returns the value the listener resumed it with.
        assertEquals(true, continuation.getResult());
        assertEquals("AppLovin onInitialization complete called", ShadowLog.getLogsForTag("AdManager").get(0).msg);
    }

    @Test
    public void bothLoggersRecordToTheCrashReporterAndTheLog() {
        RuntimeException first = new RuntimeException("first");
        RuntimeException second = new RuntimeException("second");
        new CrashLogger().accept(first);
        new ErrorLogger().accept(second);
        // Both exceptions reach the one shared reporter in call order.
        assertEquals(List.of(first, second), CrashReporter.getInstance().getRecorded().subList(0, 2));
        assertEquals(second, ShadowLog.getLogsForTag("TeldeZa").get(1).throwable);
    }
}
