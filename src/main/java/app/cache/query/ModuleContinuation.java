/*
 * Saved state for QueryOperations.firstOrNullSuspend. On resume it keeps the value in result, sets
 * the sign bit of labelBits and calls that method again with only the owner and itself.
 */
package app.cache.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModuleContinuation extends ContinuationImpl {
    public int labelBits;
    public final QueryOperations repository;

    public ModuleContinuation(QueryOperations owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        return QueryOperations.firstOrNullSuspend(repository, this);
    }
}
