/*
 * Continuation for AuthorCourseDao.deleteAuthorCourseEntitiesImpl. Each resume saves the delivered
 * value in result, sets the label flag and calls the delete method again with this continuation
 * and the DAO captured at construction.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAuthorCourseEntitiesContinuation extends ContinuationImpl {
    public AuthorCourseDao instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final AuthorCourseDao owner;

    public DeleteAuthorCourseEntitiesContinuation(AuthorCourseDao authorCourseDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authorCourseDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Re-enters deleteAuthorCourseEntitiesImpl with a null list and this continuation, and
        // returns its value untouched.
        return AuthorCourseDao.deleteAuthorCourseEntitiesImpl(this.owner, null, this);
    }
}
