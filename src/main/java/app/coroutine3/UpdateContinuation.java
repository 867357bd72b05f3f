/*
 * Holds the state of a suspended SegmentStore.update call: label keeps the step to resume at,
 * result the value delivered on resume, and savedStore a store kept across the pause.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public SegmentStore savedStore;
    public Object result;
    public int label;
    public final SegmentStore owner;

    public UpdateContinuation(SegmentStore segmentStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = segmentStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, leaving the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(this);
    }
}
