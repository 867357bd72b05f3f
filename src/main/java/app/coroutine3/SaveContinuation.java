/*
 * Holds the state of a suspended SegmentStore.save call: label keeps the step, result the value
 * delivered on resume, and savedValue and spec the locals kept across the pause.
 */
package app.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import segment.SegmentSpec;

public final class SaveContinuation extends ContinuationImpl {
    public Object savedValue;
    public SegmentSpec spec;
    public Object result;
    public int label;
    public final SegmentStore owner;

    public SaveContinuation(SegmentStore segmentStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = segmentStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first parameter and this frame as the continuation, so the resumed
        // call continues from label.
        return this.owner.save(null, this);
    }
}
