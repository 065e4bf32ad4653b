/*
 * Holds the resume state of Billing.hasPurchased as a Kotlin coroutine continuation; invokeSuspend
 * stores the result and re-enters that function with this object.
 */
package teldeza.billing.continuations;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.billing.Billing", f = "Billing.kt", l = {497}, m = "hasPurchased")
public final class HasPurchasedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Billing this$0;

    public HasPurchasedContinuation(Billing billing, Continuation<? super HasPurchasedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = billing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label, while keeping the lower bits, flags the re-entered call as
        // a resumption.
        this.label |= 0x80000000;
        return Billing.hasPurchased(this.this$0, null, null, this);
    }
}
