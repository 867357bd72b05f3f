/*
 * Resumption frame for FlowTransformCollector.emit: invokeSuspend keeps the resumed result in
 * value, ORs the top bit into state to mark the frame as resumed, then re-enters emit with a null
 * argument and this frame.
 */
package app.cache2;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation24 extends ContinuationImpl {
    public final FlowTransformCollector outer;
    public int state;
    public Object value;

    public EmitContinuation24(FlowTransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.outer = transformCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
