package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for removing author-course entities for courses. It keeps the receiver, items and
 * resume result.
 */
public final class RemoveAuthorCourseEntitiesForCoursesContinuation extends ContinuationImpl {
    public AuthorCourseDao instance;
    public List items;
    public Object result;
    public int label;
    public final AuthorCourseDao owner;

    public RemoveAuthorCourseEntitiesForCoursesContinuation(AuthorCourseDao authorCourseDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorCourseDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // The null argument means resume. The state is read from this continuation.
        return AuthorCourseDao.removeAuthorCourseEntitiesForCoursesImpl(this.owner, null, this);
    }
}
