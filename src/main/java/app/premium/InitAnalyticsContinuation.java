/*
 * Holds the resume state for TeldeZa's initAnalytics suspend step. On resume, invokeSuspend stores
 * the incoming result and sets the sign bit of resumeState as a resume flag. It then calls
 * TeldeZa.a again with this same object, whose public fields give it room for the helper and an
 * InitStep.
 */
package app.premium;

import com.zipoapps.teldeza.TeldeZa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.TeldeZa", f = "TeldeZa.kt", l = {813, 815}, m = "initAnalytics")
    public final class InitAnalyticsContinuation extends ContinuationImpl {
        public TeldeZa savedHelper;
        public InitStep step;
        public Object result;
        public int resumeState;
        public final TeldeZa teldeZa;

        public InitAnalyticsContinuation(TeldeZa teldeZa, Continuation<? super InitAnalyticsContinuation> continuation) {
            super((Continuation) continuation);
            this.teldeZa = teldeZa;
        }

        @Override public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.resumeState |= Integer.MIN_VALUE;
            return TeldeZa.a(this.teldeZa, this);
        }
    }
