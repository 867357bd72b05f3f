/*
 * Resume frame for TransformCollector.emit that stores the resumed value, makes state negative
 * through its high bit and re-enters emit.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TenthRelayContinuation extends ContinuationImpl {
    public final TransformCollector owner;
    public int state;
    public Object result;
    public TenthRelayContinuation(TransformCollector o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
