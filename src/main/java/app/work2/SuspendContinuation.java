/*
 * Continuation state for MapEntrySerializer.resume. invokeSuspend stores the result, sets the sign
 * bit of label, and calls resume again with this same object.
 */
package app.work2;

import app.coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public final MapEntrySerializer owner;
    public int label;

    public SuspendContinuation(MapEntrySerializer mapEntrySerializer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapEntrySerializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapEntrySerializer.resume(this.owner, this);
    }
}
