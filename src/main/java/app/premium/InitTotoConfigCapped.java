/*
 * Runs the branch taken when Toto configuration is skipped because of capping. It passes a message
 * to helper.f().a, marks the startup data as capped, and reports the tracker stage as "success".
 * create builds a copy bound to the same TeldeZa for a new continuation, and invoke runs that copy
 * at once with Unit, so each call starts from a fresh instance.
 */
package app.premium;

import com.zipoapps.teldeza.TeldeZa;
import com.zipoapps.teldeza.performance.StartupPerformanceTracker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zipoapps.teldeza.TeldeZa$initTotoConfig$3", f = "TeldeZa.kt", l = {}, m = "invokeSuspend")
    public final class InitTotoConfigCapped extends SuspendLambda implements Function1<Object, Object> {
        public final TeldeZa teldeZa;

        public InitTotoConfigCapped(TeldeZa teldeZa, Continuation<? super InitTotoConfigCapped> continuation) {
            super(1, (Continuation) continuation);
            this.teldeZa = teldeZa;
        }

        @Override
        public final Continuation<Unit> create(Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new InitTotoConfigCapped(this.teldeZa, (Continuation) continuation);
        }

        @Override public final Object invoke(Object continuation) {
            return ((InitTotoConfigCapped) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value carries a failure; otherwise the value is ignored,
            // because the body has no suspension point.
            ResultKt.throwOnFailure(obj);
            TeldeZa helper = this.teldeZa;
            helper.f().a("Toto configuration skipped due to capping");
            StartupPerformanceTracker tracker = StartupPerformanceTracker.a_2.a();
            StartupPerformanceTracker.StartupData startupData = tracker.a;
            // Startup data may be absent, in which case only the capped flag is lost; the success
            // report below still runs.
            if (startupData != null) {
                startupData.setTotoConfigCapped(true);
            }
            tracker.b("success");
            return Unit.INSTANCE;
        }
    }
