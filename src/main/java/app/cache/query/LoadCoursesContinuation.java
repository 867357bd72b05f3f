/*
 * Continuation for CourseRepository.loadCoursesSuspend. On resume it records the incoming value,
 * sets its label flag and calls loadCoursesSuspend again with itself and the repository captured
 * in the constructor.
 */
package app.cache.query;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCoursesContinuation extends ContinuationImpl {
    public CourseRepository instance;
    public ArrayList items;
    public Object result;
    public int label;
    public final CourseRepository owner;

    public LoadCoursesContinuation(CourseRepository courseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = courseRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the call as resumed for the suspend state machine.
        this.label |= 0x80000000;
        // Returns the result of loadCoursesSuspend directly, after re-entering it with a null
        // list.
        return CourseRepository.loadCoursesSuspend(this.owner, null, this);
    }
}
