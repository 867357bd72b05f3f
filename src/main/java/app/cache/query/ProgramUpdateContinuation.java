/*
 * Saved state for CourseSyncRepository2.updatePrograms, with two list slots. invokeSuspend records
 * the resumed value and calls that method again.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramUpdateContinuation extends ContinuationImpl {
    public CourseSyncRepository2 owner;
    public List itemList;
    public int labelBits;
    public final CourseSyncRepository2 store;
    public List programList;

    public ProgramUpdateContinuation(CourseSyncRepository2 owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // All three data arguments are null; the store and this continuation are the only values
        // passed.
        return CourseSyncRepository2.updatePrograms(store, null,
                null, null, this);
    }
}
