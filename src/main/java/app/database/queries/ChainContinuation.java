/*
 * Suspension frame for CacheOwner.chain, bound to the owner it resumes. invokeSuspend records the
 * resumed value, sets the top bit of state and calls owner.chain again with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {

    public Object result;
    public final CacheOwner owner;
    public int state;

    public ChainContinuation(CacheOwner inspector, ContinuationImpl delegate) {
        super(delegate);
        owner = inspector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        return owner.chain(this);
    }
}
