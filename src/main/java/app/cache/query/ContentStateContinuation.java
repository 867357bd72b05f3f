/*
 * Suspension state for PlaylistRepository.savePlaylist, holding a playlist entity slot and the
 * resumed value. invokeSuspend calls savePlaylist again with this continuation.
 */
package app.cache.query;

import app.entity.PlaylistEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentStateContinuation extends ContinuationImpl {
    public int labelBits;
    public final PlaylistRepository store;
    public PlaylistRepository owner;
    public PlaylistEntity state;

    public ContentStateContinuation(PlaylistRepository store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        this.labelBits |= Integer.MIN_VALUE;
        // The entity argument is null on re-entry; only the store and this object are non-null.
        return PlaylistRepository.savePlaylist(this.store, null, this);
    }
}
