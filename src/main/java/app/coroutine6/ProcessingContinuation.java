/*
 * Holds the suspended state of HomeComponents.queryPagedItems. On resume it stores the result,
 * sets the sign bit of resultFlags, and calls that function again with null arguments and this
 * continuation, so the function must take its state from here.
 */
package app.coroutine6;

import app.home.components.HomeComponents;

import continuations.Continuation;

public final class ProcessingContinuation extends Continuation {
    public int attempt;
    public int retryCount;
    public Object result;
    public int stage;
    public int resultFlags;

    public ProcessingContinuation(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return HomeComponents.queryPagedItems(null, null, 0, null, this);
    }
}
