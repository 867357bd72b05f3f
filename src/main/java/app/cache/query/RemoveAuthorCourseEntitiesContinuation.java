package app.cache.query;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for removing author-course entities. It holds the receiver, items and resume
 * result between suspensions.
 */
public final class RemoveAuthorCourseEntitiesContinuation extends ContinuationImpl {
    public AuthorCourseDao instance;
    public List items;
    public Object result;
    public int label;
    public final AuthorCourseDao owner;

    public RemoveAuthorCourseEntitiesContinuation(AuthorCourseDao authorCourseDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorCourseDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Re-enters the implementation with this continuation; the null argument is the resume
        // path.
        return AuthorCourseDao.removeAuthorCourseEntitiesImpl(this.owner, null, this);
    }
}
