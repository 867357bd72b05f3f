/*
 * Holds the saved locals of a suspended BufferedFlow.collect call (position, step state, collector
 * and result) and re-enters collect when resumed.
 */
package app.flow6;

import flow.BufferedFlow;
import flow.FlowCollector;

import continuation.Continuation;

import suspending.ContinuationBase;

public final class FlowCollectContinuation extends ContinuationBase {
    public FlowCollector collectorState;
    public int label;
    public final BufferedFlow owner;
    public long position;
    public Object result;
    public FlowState stepState;

    public FlowCollectContinuation(BufferedFlow bufferedFlow, Continuation continuation) {
        this.owner = bufferedFlow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
