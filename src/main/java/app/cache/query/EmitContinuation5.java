/*
 * Resume frame for a FlowTransformCollector's emit. It stores the resumed result and sets a flag
 * in label, then calls emit again with a null value and itself.
 */
package app.cache.query;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    public Object result;

    public int label;
    public final FlowTransformCollector collector;

    public EmitContinuation5(FlowTransformCollector function, Continuation continuation) {
        super(continuation);
        this.collector = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is 0x80000000, so this OR sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
