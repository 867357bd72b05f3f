/*
 * Resume record for PlaybackHistoryRemoteMediator.cacheHistoryPage, keeping the resumption value,
 * the step counter, and the count and startIndex values used by that call.
 */
package app.playback.history;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RangeContinuation extends ContinuationImpl {
    public Object result;
    public final PlaybackHistoryRemoteMediator owner;
    public int label;
    public int count;
    public int startIndex;


    public RangeContinuation(PlaybackHistoryRemoteMediator owner,
                             Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call while the low bits keep the step; cacheHistoryPage
        // gets null and two zeros for its other arguments, with this object as its continuation.
        this.label = label | Integer.MIN_VALUE;
        return this.owner.cacheHistoryPage(null,
                0, 0, this);
    }
}
