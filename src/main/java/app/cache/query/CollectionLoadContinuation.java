/*
 * Suspension state for PlaylistRepository.persistSongsOf, with a list slot and the resumed value;
 * invokeSuspend calls that method again with this continuation.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionLoadContinuation extends ContinuationImpl {
    public PlaylistRepository owner;
    public int labelBits;
    public final PlaylistRepository store;
    public List itemList;

    public CollectionLoadContinuation(PlaylistRepository store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        this.labelBits |= Integer.MIN_VALUE;
        // The middle argument is null on re-entry, so only the repository and this object carry
        // data in.
        return PlaylistRepository.persistSongsOf(this.store, null, this);
    }
}
