/*
 * Resume record for HistoryPagingSource.mapToPageItems, holding the resumption value, the step
 * counter, a LinkedHashMap and a list used by that call.
 */
package app.playback.history;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkedMapContinuation extends ContinuationImpl {
    public LinkedHashMap map;
    public Object result;
    public final HistoryPagingSource owner;
    public int label;
    public List list;

    public LinkedMapContinuation(HistoryPagingSource history, Continuation continuation) {
        super(continuation);
        this.owner = history;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in to flag a resume, leaving the step number in the low bits;
        // mapToPageItems is re-entered with null for its first argument.
        this.label |= Integer.MIN_VALUE;
        return owner.mapToPageItems(null, this);
    }
}
