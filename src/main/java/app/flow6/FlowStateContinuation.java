/*
 * Resume point for FlowState.step: invokeSuspend keeps the result, sets label's sign bit and calls
 * step on the same state with this continuation.
 */
package app.flow6;

import suspending.ContinuationBase;

public final class FlowStateContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowState state;

    public FlowStateContinuation(FlowState flowState, ContinuationBase continuation) {
        this.state = flowState;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.state.step(this);
    }
}
