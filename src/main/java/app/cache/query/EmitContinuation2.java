/*
 * Continuation for FlowTransformCollector.emit. On resume it records the incoming value, sets the
 * label flag and invokes emit again on the collector it was constructed with, passing itself.
 */
package app.cache.query;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector collector;

    public EmitContinuation2(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Calls emit with a null value and this continuation, and returns that call's result
        // directly.
        return this.collector.emit(null, this);
    }
}
