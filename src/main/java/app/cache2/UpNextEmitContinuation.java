/*
 * Continuation of a suspended TransformCollector.emit call. Resuming keeps the delivered result
 * and calls emit again with this object.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpNextEmitContinuation extends ContinuationImpl {

    /**
     * Resume step emit switches on; its sign bit marks a resumed call.
     */
    public int label;
    public Object result;
    public final TransformCollector collector;

    public UpNextEmitContinuation(TransformCollector collector, Continuation continuation) {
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
