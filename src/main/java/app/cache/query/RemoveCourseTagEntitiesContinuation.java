package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for removing course tag entities. It keeps the receiver, items and resume result.
 */
public final class RemoveCourseTagEntitiesContinuation extends ContinuationImpl {
    public CourseTagDao instance;
    public List items;
    public Object result;
    public int label;
    public final CourseTagDao owner;

    public RemoveCourseTagEntitiesContinuation(CourseTagDao courseTagDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = courseTagDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the inputs are read from this continuation.
        return CourseTagDao.removeCourseTagEntitiesImpl(this.owner, null, this);
    }
}
