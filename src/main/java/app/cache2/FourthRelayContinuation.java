/*
 * Another MappingCollector2.emit resume frame: it saves the incoming value, ORs Integer.MIN_VALUE
 * into state and hands itself back to emit.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FourthRelayContinuation extends ContinuationImpl {
    public final MappingCollector2 owner;
    public int state;
    public Object result;
    public FourthRelayContinuation(MappingCollector2 o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
