/*
 * Saved state frame for the suspending PlaybackHistoryRepository.mergeCourseClips: when resumed it
 * stores the result in value, sets the top bit of state to flag a resumption, and re-enters
 * mergeCourseClips with a null argument and itself as continuation.
 */
package app.cache2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public ArrayList clips;
    public ArrayList courseSlugs;
    public final PlaybackHistoryRepository outer;
    public int state;
    public Object value;

    public CollectionContinuation(PlaybackHistoryRepository playbackHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = playbackHistoryRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.mergeCourseClips(null, this);
    }
}
