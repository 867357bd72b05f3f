/*
 * Suspension state for FlowMapper.emit; when resumed it saves the result, flags label, and calls
 * emit again passing null and itself.
 */
package app.cache2;

public final class EmitContinuationP5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowMapper owner;
    public Object result;
    public int label;

    public EmitContinuationP5(FlowMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets the resume bit and keeps the step.
        this.label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
