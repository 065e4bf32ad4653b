/*
 * Keeps the state of a suspended AdManager.askForConsentIfRequired call between resumptions. When
 * the coroutine resumes, invokeSuspend records the result, marks label, and calls that method
 * again with this object as its continuation, passing null for the activity and the callback.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(
        c = "com.zipoapps.ads.AdManager",
        f = "AdManager.kt",
        l = {159, 161, 164},
        m = "askForConsentIfRequired$premium_helper_4_6_1_regularRelease"
)
public final class AskForConsentContinuation extends ContinuationImpl {
    public Object L$0;
    public AppCompatActivity L$1;
    public Function0 L$2;
    public Object result;
    public int label;

    public AskForConsentContinuation(AdManager paramAdManager, Continuation<? super AskForConsentContinuation> paramContinuation) {
        super((Continuation) paramContinuation);
        this.adManager = paramAdManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep
        // their step value.
        this.label |= Integer.MIN_VALUE;
        return adManager.askForConsentIfRequired((AppCompatActivity) null, (Function0) null, this);
    }

    public final AdManager adManager;
}
