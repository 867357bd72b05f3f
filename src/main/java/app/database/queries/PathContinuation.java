/*
 * Suspension frame for CacheOwner.path, bound to its owner, with a path string kept across
 * suspensions. invokeSuspend stores the resumed value, sets the top bit of state and calls
 * owner.path again with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PathContinuation extends ContinuationImpl {

    public String path;
    public Object result;
    public final CacheOwner owner;
    public int state;

    public PathContinuation(CacheOwner holder, ContinuationImpl cont) {
        super(cont);
        owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        result = res;
        state |= Integer.MIN_VALUE;
        return owner.path(null, this);
    }
}
