/*
 * Resume frame for FlowTransformCollector.emit: invokeSuspend keeps the delivered result, marks
 * label with the sign bit, and re-enters emit with a null value and this frame.
 */
package app.cache2;

import app.flow.FlowTransformCollector;

public final class FlowTransformCollectorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowTransformCollector owner;
    public Object result;
    public int label;

    public FlowTransformCollectorEmitContinuation(FlowTransformCollector flowTransformCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step saved before suspension remains in the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
