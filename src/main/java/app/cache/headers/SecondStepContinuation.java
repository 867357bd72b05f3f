/*
 * Holds the suspended state of RequestExecutor.executeInContext, keeping the call context, saved
 * data and saved state across suspension. On resume it stores the result, marks label, and
 * re-enters executeInContext with four null arguments and this continuation.
 */
package app.cache.headers;

import kotlin.coroutines.CoroutineContext;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CoroutineContext callContext;
    public as.h_2 savedData;
    public xv.d_2 savedState;
    public Object result;
    public int label;
    public final RequestExecutor executor;

    public SecondStepContinuation(RequestExecutor executor, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.executor = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspended call.
        label |= 0x80000000;
        return executor.executeInContext(null, null, null, null, this);
    }
}
