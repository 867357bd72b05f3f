/*
 * Holds the suspended state of SuspendHandler.send. On resumption it stores the delivered value in
 * result, flags label and calls send again with a zero long and itself.
 */
package coroutines;

import asyncbase.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHandler handler;

    public SendContinuation(SuspendHandler suspendHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = suspendHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.handler.send(0L, this);
    }
}
