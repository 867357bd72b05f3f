/*
 * Suspension state for PlaylistRepository.syncPlaylistsWithSongs. Resuming stores the value in
 * result, sets the sign bit of labelBits and calls that method again.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSaveContinuation extends ContinuationImpl {
    public int labelBits;
    public final PlaylistRepository store;
    public PlaylistRepository owner;
    public List itemList;

    public CollectionSaveContinuation(PlaylistRepository store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        this.labelBits |= Integer.MIN_VALUE;
        // Both data arguments are null here, so only the store and this continuation, with its
        // itemList field, are passed into the repeated call.
        return PlaylistRepository.syncPlaylistsWithSongs(this.store, null, null, this);
    }
}
