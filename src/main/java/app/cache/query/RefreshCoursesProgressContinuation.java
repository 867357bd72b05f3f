package app.cache.query;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import dates.Timestamp;

/**
 * Suspend state for refreshing course progress. It keeps the DAO, user id and timestamp.
 */
public final class RefreshCoursesProgressContinuation extends ContinuationImpl {
    public PlaybackSyncDao instance;
    public String userId;
    public Timestamp timestamp;
    public Object result;
    public int label;
    public final PlaybackSyncDao owner;

    public RefreshCoursesProgressContinuation(PlaybackSyncDao playbackSyncDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playbackSyncDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Both null arguments mean resume. The user id and timestamp are read from this
        // continuation.
        return PlaybackSyncDao.refreshCoursesProgressSuspend(this.owner, null, null, this);
    }
}
