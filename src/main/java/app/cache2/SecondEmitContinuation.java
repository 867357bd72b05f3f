/*
 * Another KeyedFlowFilter.emit resume frame: it keeps the resumed value, ORs Integer.MIN_VALUE
 * into state and re-enters emit with null and itself.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SecondEmitContinuation extends ContinuationImpl {
    public final KeyedFlowFilter owner;
    public int state;
    public Object result;
    public SecondEmitContinuation(KeyedFlowFilter o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
