/*
 * Keeps a UserStore and a list slot across a suspension. Resuming records the value in result,
 * sets the sign bit of labelBits and calls UserStore.replaceAll again.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine continuation class used by suspend repository method.
public final class PlaylistSaveContinuation extends ContinuationImpl {
    public int labelBits;
    public final UserStore repository;
    public UserStore owner;
    public ArrayList itemList;

    public PlaylistSaveContinuation(UserStore owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // replaceAll gets null for its data argument on re-entry.
        return UserStore.replaceAll(repository, null, this);
    }
}
