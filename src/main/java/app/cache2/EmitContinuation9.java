/*
 * Suspension state for MappedCollector.emit: invokeSuspend records the resumed result, sets the
 * resume bit and re-enters emit passing null and itself.
 */
package app.cache2;

public final class EmitContinuation9 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MappedCollector owner;
    public Object result;
    public int label;

    public EmitContinuation9(MappedCollector mappedCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Low bits of label still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
