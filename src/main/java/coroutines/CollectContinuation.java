/*
 * Holds the suspended state of CollectionItem.collectAt, including two saved longs. On resumption
 * it records the delivered value, flags label and calls collectAt again with zero longs and
 * itself, returning that call's result.
 */
package coroutines;

import asyncbase.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectionItem item;
    public long savedFirst;
    public long savedSecond;

    public CollectContinuation(CollectionItem collectionItem, ContinuationImpl continuation) {
        super(continuation);
        this.item = collectionItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.item.collectAt(0L, 0L, this);
    }
}
