/*
 * Holds the result and label across a suspended KeyedFlowFilter.emit and, when resumed, re-enters
 * emit with a null value and this frame.
 */
package app.cache2;

public final class EmitContinuation0 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final KeyedFlowFilter owner;
    public Object result;
    public int label;

    public EmitContinuation0(KeyedFlowFilter owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label as resumed before handing control back.
        this.label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
