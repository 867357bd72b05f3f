/*
 * Holds the suspended state of RequestExecutor.execute between suspension points, in the usual
 * Kotlin coroutine state-machine form. Resuming stores the result, marks label, and re-enters
 * execute with a null first argument and this continuation.
 */
package app.cache.headers;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public as.h_2 savedData;
    public Object result;
    public int label;
    public final RequestExecutor executor;

    public FirstStepContinuation(RequestExecutor executor, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.executor = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspended call.
        label |= 0x80000000;
        return executor.execute(null, this);
    }
}
