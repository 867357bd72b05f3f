/*
 * Resume frame for KeyedFlowFilter.emit that records the incoming result, marks label with the
 * sign bit and re-enters emit with a null value.
 */
package app.cache2;

public final class EmitContinuationM4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final KeyedFlowFilter owner;
    public Object result;
    public int label;

    public EmitContinuationM4(KeyedFlowFilter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the prior step in the low bits while adding the flag.
        this.label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
