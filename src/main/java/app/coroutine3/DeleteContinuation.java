/*
 * Holds the state of a suspended SegmentStore.delete call: label keeps the step to resume at,
 * result the value handed back on resume, and savedStore a store kept across the pause.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public SegmentStore savedStore;
    public Object result;
    public int label;
    public final SegmentStore owner;

    public DeleteContinuation(SegmentStore segmentStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = segmentStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume of the same frame, while the lower bits
        // still carry the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }
}
