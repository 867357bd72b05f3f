/*
 * Continuation frame for CollectionItem.sync, keeping a collection field between calls;
 * invokeSuspend records the result and calls sync again.
 */
package app.sync.task;

import coroutines.ContinuationFrame;

public final class SyncContinuation extends ContinuationFrame {
    public CollectionItem collection;
    public int label;
    public Object result;
    public final CollectionItem owner;

    public SyncContinuation(CollectionItem owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
