package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for removing author-course entities for courses in flow form. It keeps the
 * receiver and items.
 */
public final class RemoveAuthorCourseEntitiesForCoursesFlowContinuation extends ContinuationImpl {
    public AuthorCourseDao instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final AuthorCourseDao owner;

    public RemoveAuthorCourseEntitiesForCoursesFlowContinuation(AuthorCourseDao authorCourseDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorCourseDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume, and the real inputs are read from this continuation.
        return AuthorCourseDao.removeAuthorCourseEntitiesForCoursesFlowImpl(this.owner, null, this);
    }
}
