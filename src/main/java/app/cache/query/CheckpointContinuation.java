/*
 * Saved state for UserProgressDao.runWithTransaction; on resume it keeps the value in result and
 * calls that method again with this object.
 */
package app.cache.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckpointContinuation extends ContinuationImpl {
    public int labelBits;
    public final UserProgressDao store;
    public UserProgressDao owner;

    public CheckpointContinuation(UserProgressDao owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets only the sign bit and keeps the lower bits, so labelBits 1 becomes -2147483647.
        labelBits |= Integer.MIN_VALUE;
        return UserProgressDao.runWithTransaction(store, null, this);
    }
}
