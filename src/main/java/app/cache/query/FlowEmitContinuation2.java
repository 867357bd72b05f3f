/*
 * Same shape as FlowEmitContinuation: it holds a collector, and on resume it records the value in
 * result, sets the sign bit of labelBits and calls emit again with null and itself.
 */
package app.cache.query;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for FlowTransformCollector.emit.
public final class FlowEmitContinuation2 extends ContinuationImpl {
    public int labelBits;
    public final FlowTransformCollector collector;
    public Object result;

    public FlowEmitContinuation2(FlowTransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        // Integer.MIN_VALUE is ORed in, so the other bits survive: labelBits 2 becomes
        // -2147483646.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
