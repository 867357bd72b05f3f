/*
 * Continuation for CourseTagDao.clearCourseTags. Resuming stores the incoming value in result,
 * sets the label flag and calls clearCourseTags again with this object and the DAO captured at
 * construction.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCourseTagsContinuation extends ContinuationImpl {
    public CourseTagDao instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final CourseTagDao owner;

    public ClearCourseTagsContinuation(CourseTagDao courseTagDao, ContinuationImpl continuation) {
        super(continuation);
        this.owner = courseTagDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Returns the result of clearCourseTags directly, after passing a null list and this
        // continuation.
        return CourseTagDao.clearCourseTags(this.owner, null, this);
    }
}
