/*
 * Saved state for DatabaseRefresher.runInTransaction, holding a playlist item list. invokeSuspend
 * stores the resumed value and calls that method again with this continuation.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public int labelBits;
    public final DatabaseRefresher repository;
    public ArrayList playlistItems;
    public DatabaseRefresher owner;

    public PlaylistLoadContinuation(DatabaseRefresher owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        // The data argument is null, so only the refresher and this object carry anything in.
        return DatabaseRefresher.runInTransaction(this.repository, null, this);
    }
}
