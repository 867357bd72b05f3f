/*
 * Resume record for PlaybackHistoryRemoteMediator.load, keeping the resumption value, the step
 * counter and an int index used by that call.
 */
package app.playback.history;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public final PlaybackHistoryRemoteMediator owner;
    public int label;

    public IndexContinuation(PlaybackHistoryRemoteMediator remoteMediator,
                             Continuation continuation) {
        super(continuation);
        this.owner = remoteMediator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call without disturbing the step in the low bits; load is
        // re-entered with null for both leading arguments.
        this.label = label | Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
