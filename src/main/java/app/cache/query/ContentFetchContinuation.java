/*
 * Saved state for CourseSyncRepository.dedupeAndSaveCourses, with a list slot. invokeSuspend
 * stores the resumed value and calls that method again with this object.
 */
package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Coroutine continuation sub-class.
public final class ContentFetchContinuation extends ContinuationImpl {
    public int labelBits;
    public final CourseSyncRepository repository;
    public CourseSyncRepository owner;
    public List itemList;

    public ContentFetchContinuation(CourseSyncRepository owner, ContinuationImpl uCont) {
        super(uCont);
        this.repository = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        labelBits |= Integer.MIN_VALUE;
        // The list argument is passed as null on re-entry, after labelBits has gained its sign
        // bit.
        return CourseSyncRepository.dedupeAndSaveCourses(repository, null, this);
    }
}
