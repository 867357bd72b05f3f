/*
 * Resume record for PlaybackHistoryRemoteMediator.loadCoursesByIds, keeping the resumption value,
 * the step counter and two ArrayList fields, items and filtered, used by that call.
 */
package app.playback.history;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public ArrayList filtered;
    public ArrayList items;
    public Object result;
    public final PlaybackHistoryRemoteMediator owner;
    public int label;

    public ItemsContinuation(PlaybackHistoryRemoteMediator owner,
                             Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed while the low bits still hold the step reached;
        // loadCoursesByIds is re-entered with null for its first argument.
        this.label = label | Integer.MIN_VALUE;
        return owner.loadCoursesByIds(null, this);
    }
}
