/*
 * Saved state for CourseSyncRepository2.loadPrograms, with a list slot. invokeSuspend saves the
 * resumed value and calls loadPrograms again with this object.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramLoadContinuation extends ContinuationImpl {
    public final CourseSyncRepository2 store;
    public int labelBits;
    public List itemList;
    public CourseSyncRepository2 owner;

    public ProgramLoadContinuation(CourseSyncRepository2 owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit is set and the lower bits are kept; the data argument in the call below is
        // null.
        labelBits |= Integer.MIN_VALUE;
        return CourseSyncRepository2.loadPrograms(store, null, this);
    }
}
