/*
 * Saves the resumed result and a resume-flagged label, then calls back into
 * PlaybackHistoryRepository.refreshHistory so that suspended call continues from where it paused.
 */
package app.cache2;

public final class ContinuationM6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PlaybackHistoryRepository owner;
    public Object result;
    public int label;

    public ContinuationM6(PlaybackHistoryRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this entry as a resume, not a first call.
        this.label |= Integer.MIN_VALUE;
        return PlaybackHistoryRepository.refreshHistory(this.owner, this);
    }
}
