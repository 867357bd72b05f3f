/*
 * Resumption frame for CourseListCollector.emit: invokeSuspend keeps the resumed result in value,
 * ORs the top bit into state to flag resumption, then re-enters emit with a null argument and this
 * frame.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation39 extends ContinuationImpl {
    public final CourseListCollector outer;
    public int state;
    public Object value;

    public EmitContinuation39(CourseListCollector courseListCollector, Continuation continuation) {
        super(continuation);
        this.outer = courseListCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
