/*
 * Holds the resume state of Billing.launchRealBillingFlowFlow as a Kotlin coroutine continuation:
 * the L$ fields keep the Billing, Activity, offer and product details across the suspension, and
 * invokeSuspend stores the result and re-enters that function.
 */
package teldeza.billing.continuations;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import app.premium.Premium;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.billing.Billing", f = "Billing.kt", l = {585}, m = "launchRealBillingFlowFlow")
public final class LaunchFlowContinuation extends ContinuationImpl {
    public Billing L$0;
    public Activity L$1;
    public Premium.Offer L$2;
    public ProductDetails L$3;
    public Object result;
    public int label;
    public final Billing this$0;

    public LaunchFlowContinuation(Billing billing, Continuation<? super LaunchFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = billing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set on top of the saved step, so the re-entered call is treated
        // as a resumption.
        this.label |= 0x80000000;
        return Billing.launchRealBillingFlowFlow(this.this$0, null, null, this);
    }
}
