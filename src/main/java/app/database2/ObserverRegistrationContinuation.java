/*
 * Keeps the state of EmptyResult.register across suspension, including a Wrapper, the resume label
 * and the last delivered result.
 */
package app.database2;

import app.support3.Wrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserverRegistrationContinuation extends ContinuationImpl {
    public final EmptyResult this$0;
    public int label;
    public Object result;
    public Wrapper wrapper;

    public ObserverRegistrationContinuation(EmptyResult emptyResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // register takes only the continuation, so any value it needs after resuming must be kept
        // in this object.
        return this.this$0.register(this);
    }
}
