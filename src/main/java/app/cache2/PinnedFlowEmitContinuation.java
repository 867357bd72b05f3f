/*
 * Continuation for a paused MappingCollector2.emit call. On resume it stores the outcome and calls
 * emit with this object to finish the call.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinnedFlowEmitContinuation extends ContinuationImpl {

    /**
     * Resume step read by emit; its high bit is raised each time.
     */
    public int label;
    public Object result;
    public final MappingCollector2 collector;

    public PinnedFlowEmitContinuation(MappingCollector2 collector, Continuation continuation) {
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
