/*
 * Continuation for a suspended ReflectionFlowMapper.emit call. When resumed it records the value
 * in result, marks label, and re-enters emit with a null value, passing itself so the call can
 * carry on from its saved state.
 */
package app.content7;

import app.cache2.ReflectionFlowMapper;

public final class FlowEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ReflectionFlowMapper collector;

    public FlowEmitState(ReflectionFlowMapper reflectionFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = reflectionFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
