/*
 * Holds MappingCollector.emit's result and step label while it is suspended, then continues by
 * calling emit with a null value and this frame.
 */
package app.cache2;

public final class MappingCollectorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MappingCollector owner;
    public Object result;
    public int label;

    public MappingCollectorEmitContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with MIN_VALUE flags resumption without losing the step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
