/*
 * Suspension state for PlaylistRepository.renamePlaylistSuspend. It keeps slots for a playlist
 * entity, a list, a title and an id alongside the resumed value.
 */
package app.cache.query;

import java.util.ArrayList;

import app.entity.PlaylistEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSyncContinuation extends ContinuationImpl {
    public int labelBits;
    public final PlaylistRepository store;
    public PlaylistRepository owner;
    public PlaylistEntity state;
    public ArrayList itemList;
    public String title;
    public String collectionId;

    public CollectionSyncContinuation(PlaylistRepository store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        // The sign bit is set on labelBits before the call, and renamePlaylistSuspend then gets
        // null for both of its data arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return PlaylistRepository.renamePlaylistSuspend(this.store, null, null, this);
    }
}
