/*
 * Saved state for FlowTransformCollector.emit. invokeSuspend stores the resumed value, sets the
 * sign bit of labelBits and calls emit on the held collector with a null value and this
 * continuation.
 */
package app.cache.query;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for FlowTransformCollector.emit.
public final class FlowEmitContinuation extends ContinuationImpl {
    public int labelBits;
    public final FlowTransformCollector collector;

    public FlowEmitContinuation(FlowTransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
