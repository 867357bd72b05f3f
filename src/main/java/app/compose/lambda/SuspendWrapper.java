/*
 * Resumption frame for the suspending CacheOwner.a. invokeSuspend stores the resumed value in
 * lastResult, sets the sign bit of label, and calls owner.a again with this frame so it can
 * continue.
 */
package app.compose.lambda;

import app.util5.CacheOwner;

public final class SuspendWrapper extends nx.c_2 {
    public int label;
    public Object lastResult;
    public t00.b_2 pending;
    public final CacheOwner owner;

    public SuspendWrapper(CacheOwner cacheOwner, lx.a continuation) {
        super(continuation);
        this.owner = cacheOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(this);
    }
}
