/*
 * Keeps the state of SwitchableProvider.invokeCallable across suspension, holding the callable,
 * the resume label and the last delivered result.
 */
package app.database2;

import app.dispatch7.SwitchableProvider;

import java.util.concurrent.Callable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTransactionContinuation extends ContinuationImpl {
    public Callable callable;
    public final SwitchableProvider this$0;
    public int label;
    public Object result;

    public ReadTransactionContinuation(SwitchableProvider switchableProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = switchableProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters invokeCallable with null, false and null as the first three arguments and
        // returns its result, which can be the suspension marker.
        return this.this$0.invokeCallable(null, false, null, this);
    }
}
