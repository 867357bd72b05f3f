/*
 * Suspension frame for CacheOwner.key, bound to its owner, with a key string kept across
 * suspensions. invokeSuspend saves the resumed value, sets the top bit of state and calls
 * owner.key again with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {

    public KeyContinuation(CacheOwner session, ContinuationImpl cont) {
        super(cont);
        owner = session;
    }

    public Object result;
    public final CacheOwner owner;
    public String key;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.key(null, this);
    }
}
