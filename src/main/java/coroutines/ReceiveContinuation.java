/*
 * Holds the suspended state of SuspendHandler.receive. On resumption it stores the delivered value
 * in result, flags label and calls receive again with zero longs and itself.
 */
package coroutines;

import asyncbase.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHandler handler;

    public ReceiveContinuation(SuspendHandler suspendHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = suspendHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.receive(0L, 0L, this);
    }
}
