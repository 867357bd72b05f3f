/*
 * Continuation for a suspended FlowOwner.execute call, holding its result, label and position. On
 * resume it stores the result, sets the top bit of label, and calls execute again with itself as
 * the continuation.
 */
package app.compose2;

import lambdas.BaseContinuation;

import flows.FlowOwner;

public final class ContinuationWrapper extends BaseContinuation {

    public Object result;

    public int label;

    public long position;

    public final FlowOwner owner;

    public ContinuationWrapper(FlowOwner flowOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0L, this);
    }
}
