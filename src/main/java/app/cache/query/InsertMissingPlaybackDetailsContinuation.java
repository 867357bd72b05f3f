/*
 * Continuation for PlaybackDetailsDao.insertMissingPlaybackDetails. Each resume stores the
 * delivered value, flags the label and calls the insert method again with this continuation and
 * the DAO fixed at construction.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertMissingPlaybackDetailsContinuation extends ContinuationImpl {
    public PlaybackDetailsDao instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final PlaybackDetailsDao dao;

    public InsertMissingPlaybackDetailsContinuation(PlaybackDetailsDao playbackDetailsDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = playbackDetailsDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Passes a null list and this object back in, and returns whatever
        // insertMissingPlaybackDetails gives back.
        return PlaybackDetailsDao.insertMissingPlaybackDetails(this.dao, null, this);
    }
}
