/*
 * Keeps a paused PlaybackHistoryRepository.upsertHistory call. When resumed, it stores the result
 * and calls that static method again with the same repository, a null second argument and itself.
 */
package app.cache2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerEmitContinuation extends ContinuationImpl {

    /**
     * Resume point for upsertHistory; its sign bit is set on each resume.
     */
    public int label;
    public Object result;
    public final PlaybackHistoryRepository repository;

    public OwnerEmitContinuation(PlaybackHistoryRepository playbackHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = playbackHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call so upsertHistory continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return PlaybackHistoryRepository.upsertHistory(this.repository, null, this);
    }
}
