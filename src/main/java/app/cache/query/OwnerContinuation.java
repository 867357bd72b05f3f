/*
 * Keeps ExperimentDataSource.replaceItems's receiver, a List of items, the resume result and a
 * label across suspension, and re-enters replaceItems with null and this frame when resumed.
 */
package app.cache.query;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public ExperimentDataSource cursor;
    public List items;
    public Object result;
    public int label;
    public final ExperimentDataSource outer;

    public OwnerContinuation(ExperimentDataSource outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with 0x80000000 sets only the sign bit of label.
        label |= 0x80000000;
        return ExperimentDataSource.replaceItems(this.outer, null, this);
    }
}
