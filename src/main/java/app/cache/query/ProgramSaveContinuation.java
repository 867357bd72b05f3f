/*
 * Suspension state for CourseSyncRepository2.saveProgram. On resume it stores the value in result
 * and calls saveProgram again with the held store.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramSaveContinuation extends ContinuationImpl {
    public int labelBits;
    public final CourseSyncRepository2 store;
    public CourseSyncRepository2 owner;
    public List itemList;

    public ProgramSaveContinuation(CourseSyncRepository2 owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // Passes null for the data argument, with this continuation last.
        return CourseSyncRepository2.saveProgram(store, null, this);
    }
}
