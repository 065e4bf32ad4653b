/*
 * Holds the resume state for TeldeZa's initTesty suspend step. It keeps only the last result and a
 * state word. On resume, invokeSuspend stores the result and ORs the sign bit into resumeState
 * before it calls TeldeZa.c again with this same object.
 */
package app.premium;

import com.zipoapps.teldeza.TeldeZa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.teldeza.TeldeZa", f = "TeldeZa.kt", l = 793, m = "initTesty")
    public final class InitTestyContinuation extends ContinuationImpl {
        public Object result;
        public int resumeState;
        public final TeldeZa teldeZa;

        public InitTestyContinuation(TeldeZa teldeZa, Continuation<? super InitTestyContinuation> continuation) {
            super((Continuation) continuation);
            this.teldeZa = teldeZa;
        }

        @Override public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.resumeState |= Integer.MIN_VALUE;
            return TeldeZa.c(this.teldeZa, this);
        }
    }
