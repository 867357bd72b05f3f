/*
 * Saves the state of a suspended FlowProcessor.flowProcessing call. On resumption it stores the
 * result, sets the sign bit of label and calls the static flowProcessing with the same processor
 * and this continuation.
 */
package app.flow6;

import continuation.Continuation;

import suspending.ContinuationBase;

public final class FlowProcessingContinuation extends ContinuationBase {
    public int label;
    public final FlowProcessor processor;
    public Object result;

    public FlowProcessingContinuation(FlowProcessor processor, Continuation continuation) {
        this.processor = processor;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowProcessor.flowProcessing(this.processor, this);
    }
}
