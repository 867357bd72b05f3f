/*
 * Keeps ExperimentDataSource.saveItems's receiver, a List of items, the resume result and a label
 * between suspensions, and re-enters saveItems with null and this frame when resumed.
 */
package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListOwnerContinuation extends ContinuationImpl {
    public ExperimentDataSource cursor;
    public List items;
    public Object result;
    public int label;
    public final ExperimentDataSource outer;

    public ListOwnerContinuation(ExperimentDataSource outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only bit 31 of label.
        label |= 0x80000000;
        return ExperimentDataSource.saveItems(this.outer, null, this);
    }
}
