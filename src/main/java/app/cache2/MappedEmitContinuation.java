/*
 * Resume frame for ListCollector.emit that keeps the resumed value, marks state with its sign bit
 * and calls emit again with itself.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MappedEmitContinuation extends ContinuationImpl {
    public final ListCollector owner;
    public int state;
    public Object result;
    public MappedEmitContinuation(ListCollector o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
