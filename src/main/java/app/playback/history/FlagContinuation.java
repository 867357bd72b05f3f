/*
 * Resume record for PlaybackHistoryRemoteMediator.fetchOffset, keeping the resumption value, the
 * step counter, and a flag and LoadType item used by that call.
 */
package app.playback.history;

import app.cache.koin.LoadType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public final PlaybackHistoryRemoteMediator owner;
    public int label;
    public LoadType item;

    public FlagContinuation(PlaybackHistoryRemoteMediator owner,
                            Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume while the low bits keep the step; fetchOffset is re-entered
        // with null and false for its other arguments and this object as its continuation.
        this.label = label | Integer.MIN_VALUE;
        return owner.fetchOffset(null, false, this);
    }
}
