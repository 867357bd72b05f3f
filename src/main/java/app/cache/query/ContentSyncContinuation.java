/*
 * Saved state for CourseSyncRepository.processPacks, with two pending lists. invokeSuspend keeps
 * the resumed value and calls processPacks again with this object.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentSyncContinuation extends ContinuationImpl {
    public CourseSyncRepository owner;
    public List pendingItems;
    public List pendingIds;
    public int labelBits;
    public final CourseSyncRepository repository;

    public ContentSyncContinuation(CourseSyncRepository owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // labelBits has just gained its sign bit, and the data argument is null.
        return CourseSyncRepository.processPacks(repository, null, this);
    }
}
