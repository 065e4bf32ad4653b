/*
 * Holds the resume state of Billing.queryOffer across its suspensions, keeping an object and a
 * String in the L$ fields.
 */
package teldeza.billing.continuations;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.billing.Billing", f = "Billing.kt", l = {246, 247}, m = "queryOffer")
public final class QueryOfferContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final Billing this$0;

    public QueryOfferContinuation(Billing billing, Continuation<? super QueryOfferContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = billing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the top bit of label and re-enters queryOffer with this continuation, passing null
        // for its other argument.
        this.label |= 0x80000000;
        return Billing.queryOffer(this.this$0, null, this);
    }
}
