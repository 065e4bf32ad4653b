/*
 * Holds the resume state for TeldeZa's initPurchases suspend step. On resume, invokeSuspend stores
 * the incoming result and sets the sign bit of resumeState as a resume flag. It then re-enters
 * TeldeZa.b with this same object, whose public fields give it room for the helper and a
 * PurchasesState.
 */
package app.premium;

import com.zipoapps.teldeza.TeldeZa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import support.PurchasesState;

@DebugMetadata(c = "com.zipoapps.teldeza.TeldeZa", f = "TeldeZa.kt", l = {803, 804}, m = "initPurchases")
    public final class InitPurchasesContinuation extends ContinuationImpl {
        public TeldeZa savedHelper;
        public PurchasesState step;
        public Object result;
        public int resumeState;
        public final TeldeZa teldeZa;

        public InitPurchasesContinuation(TeldeZa teldeZa, Continuation<? super InitPurchasesContinuation> continuation) {
            super((Continuation) continuation);
            this.teldeZa = teldeZa;
        }

        @Override public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.resumeState |= Integer.MIN_VALUE;
            return TeldeZa.b(this.teldeZa, this);
        }
    }
