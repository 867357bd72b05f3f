/*
 * Resume record for HistoryPagingSource.load, holding the resumption value, the step counter and a
 * CustomNameContinuation item used by that call.
 */
package app.playback.history;

import app.cache.koin.CustomNameContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public Object result;
    public final HistoryPagingSource owner;
    public int label;
    public CustomNameContinuation item;

    public ItemContinuation(HistoryPagingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume while the low bits keep the step; load is called again with
        // null as its first argument and this object.
        this.label = label | Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
