/*
 * Holds the resume state of Billing.handlePurchaseUpdate, which can suspend at several points; the
 * L$ fields keep the Billing, an iterable with its iterator and current Purchase, and a collection
 * across each suspension.
 */
package teldeza.billing.continuations;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.billing.Billing", f = "Billing.kt", l = {357, 360, 372}, m = "handlePurchaseUpdate")
public final class PurchaseUpdateContinuation extends ContinuationImpl {
    public Billing L$0;
    public Object L$1;
    public Iterable L$2;
    public Iterator L$3;
    public Purchase L$4;
    public Collection L$5;
    public Object result;
    public int label;
    public final Billing this$0;

    public PurchaseUpdateContinuation(Billing billing, Continuation<? super PurchaseUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = billing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label over the stored step and re-enters the function with this
        // continuation, passing null for its other argument.
        this.label |= 0x80000000;
        return Billing.handlePurchaseUpdate(this.this$0, null, this);
    }
}
