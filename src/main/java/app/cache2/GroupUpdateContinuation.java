/*
 * A further FlowStage.emit resume frame: it keeps the incoming value, ORs Integer.MIN_VALUE into
 * state and passes itself back to emit.
 */
package app.cache2;

import app.flow.FlowStage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GroupUpdateContinuation extends ContinuationImpl {
    public final FlowStage owner;
    public int state;
    public Object result;
    public GroupUpdateContinuation(FlowStage o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
