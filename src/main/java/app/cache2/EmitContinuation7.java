/*
 * State frame for CourseListCollector.emit that stores the value it is resumed with, flags the
 * label as a resume and calls emit back with itself.
 */
package app.cache2;

public final class EmitContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final CourseListCollector owner;
    public Object result;
    public int label;

    public EmitContinuation7(CourseListCollector courseListCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = courseListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE adds the flag without losing the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
