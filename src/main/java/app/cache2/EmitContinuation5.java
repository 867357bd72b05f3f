/*
 * Carries FlowMapper.emit's result and state label across a suspension, then resumes by calling
 * emit again with a null value and itself.
 */
package app.cache2;

public final class EmitContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowMapper owner;
    public Object result;
    public int label;

    public EmitContinuation5(FlowMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the saved state and adds the resume flag.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
