/*
 * Continuation frame for CollectionItem.merge, carrying three HashMaps and an iterator between
 * calls; resuming stores the result and calls merge again with this frame, passing on any
 * TaskException.
 */
package app.sync.task;

import java.util.HashMap;
import java.util.Iterator;
import coroutines.ContinuationFrame;
import taskapi.TaskException;

public final class MergeContinuation extends ContinuationFrame {
    public HashMap sourceMap;
    public HashMap targetMap;
    public Iterator iterator;
    public HashMap mergedMap;
    public int label;
    public Object result;
    public final CollectionItem owner;

    public MergeContinuation(CollectionItem owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws TaskException {
        this.result = result;
        // Top bit set and low bits kept: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.merge(this);
    }
}
