/*
 * Stores the suspended state of PlayerContext.refresh, namely the last result, a label, a lock and
 * a context. On resume it calls refresh again with itself as the continuation.
 */
package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PlayerContext owner;
    public PlayerContext context;
    public d10.a lock;

    public RefreshContinuation(PlayerContext owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj_3) {
        this.result = obj_3;
        // The top bit of label marks the next refresh call as a resumption.
        this.label |= 0x80000000;
        return owner.refresh(this);
    }
}
