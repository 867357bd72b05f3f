/*
 * Resume frame for FlowTransformCollector.emit: invokeSuspend saves the resumed value in result,
 * sets the sign bit of state to flag a resume, and re-enters emit with itself.
 */
package app.cache2;

import app.flow.FlowTransformCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LatchCollectContinuation extends ContinuationImpl {
    public final FlowTransformCollector owner;
    public int state;
    public Object result;
    public LatchCollectContinuation(FlowTransformCollector o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
