/*
 * Holds a paused CourseListCollector.emit call. On resume it saves the result and passes itself
 * back to emit so that call continues.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpotlightEmitContinuation extends ContinuationImpl {

    /**
     * Resume step read by emit; its sign bit is set each time.
     */
    public int label;
    public Object result;
    public final CourseListCollector collector;

    public SpotlightEmitContinuation(CourseListCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed call so emit continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
