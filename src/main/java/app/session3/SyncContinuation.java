/*
 * Stores the suspended state of the static PlayerContext.synchronize, namely the last result, a
 * label, a lock and a context. On resume it passes the owner and itself back to synchronize.
 */
package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public Object result;
    public PlayerContext context;
    public d10.a lock;
    public int label;

    public final PlayerContext owner;

    public SyncContinuation(
            PlayerContext owner,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the next synchronize call as a resumption.
        this.label |= 0x80000000;
        return PlayerContext.synchronize(owner, this);
    }
}
