package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for refreshing playback details. It keeps the DAO, items and resume result.
 */
public final class RefreshPlaybackDetailsContinuation extends ContinuationImpl {
    public PlaybackDetailsDao instance;
    public List items;
    public Object result;
    public int label;
    public final PlaybackDetailsDao dao;

    public RefreshPlaybackDetailsContinuation(PlaybackDetailsDao playbackDetailsDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = playbackDetailsDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the items come from this continuation.
        return PlaybackDetailsDao.refreshPlaybackDetails(this.dao, null, this);
    }
}
