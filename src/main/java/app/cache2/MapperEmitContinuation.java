/*
 * Suspension frame for AvatarFlowMapper.emit: on resume it stores the value in result, sets the
 * high bit of state and re-enters emit.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MapperEmitContinuation extends ContinuationImpl {
    public final AvatarFlowMapper owner;
    public int state;
    public Object result;
    public MapperEmitContinuation(AvatarFlowMapper o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
