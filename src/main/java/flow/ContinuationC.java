/*
 * Suspension state for FlowStage.emit with two spare slots, state and value. Resuming puts the
 * result in value and re-enters emit with itself, returning emit's result.
 */
package flow;

import app.flow.FlowStage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC
extends ContinuationImpl {
    public int label;
    public Object state;
    public Object value;
    public final FlowStage flow;

    public ContinuationC(FlowStage flowStage, Continuation g) {
        this.flow = flowStage;
        super(g);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // A label of 0 becomes exactly Integer.MIN_VALUE after the OR.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
