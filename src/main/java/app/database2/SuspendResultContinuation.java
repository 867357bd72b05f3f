package app.database2;

import app.coroutine2.SharedStateStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SharedStateStore this$0;

    public SuspendResultContinuation(SharedStateStore sharedStateStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sharedStateStore;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The result of collectState is passed on; the caller sees COROUTINE_SUSPENDED only
        // if collectState suspends again.
        return this.this$0.collectState(null, this);
    }
}
