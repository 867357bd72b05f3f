/*
 * Holds the suspended state of CollectionItem.await, which is the label, the resumed result, the
 * item and one saved long. On resumption it re-enters await with itself as the continuation.
 */
package coroutines;

import asyncbase.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectionItem item;
    public long savedValue;

    public AwaitContinuation(CollectionItem collectionItem, ContinuationImpl continuation) {
        super(continuation);
        this.item = collectionItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resumption so that await can read it when re-entered.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.item.await(0L, this);
    }
}
