/*
 * Suspension state for CourseSyncRepository2.storePrograms, carrying a list slot. Resuming keeps
 * the value and calls storePrograms again.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramStoreContinuation extends ContinuationImpl {
    public final CourseSyncRepository2 store;
    public List itemList;
    public int labelBits;
    public CourseSyncRepository2 owner;

    public ProgramStoreContinuation(CourseSyncRepository2 owner, ContinuationImpl uCont) {
        super(uCont);
        this.store = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so labelBits 3 becomes -2147483645.
        labelBits |= Integer.MIN_VALUE;
        return CourseSyncRepository2.storePrograms(store, null, this);
    }
}
