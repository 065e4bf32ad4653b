/*
 * Keeps the state of a suspended AdManager.loadAndGetAppLovinNativeAd call between resumptions.
 * invokeSuspend stores the resumed result, marks label, and re-enters that method with this object
 * as its continuation, passing null and false as the other arguments.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zipoapps.ads.AdManager",
        f = "AdManager.kt",
        l = {460, 763},
        m = "loadAndGetAppLovinNativeAd"
)
public final class LoadAppLovinNativeAdContinuation extends ContinuationImpl {
    public AdManager L$0;
    public String L$1;
    public boolean Z$0;
    public Object result;
    public int label;

    public LoadAppLovinNativeAdContinuation(AdManager outerManager, Continuation<? super LoadAppLovinNativeAdContinuation> paramContinuation) {
        super((Continuation) paramContinuation);
        this.outerManager = outerManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the remaining bits of label keep the step value.
        this.label |= Integer.MIN_VALUE;
        return outerManager.loadAndGetAppLovinNativeAd((String) null, false, this);
    }

    public final AdManager outerManager;
}
