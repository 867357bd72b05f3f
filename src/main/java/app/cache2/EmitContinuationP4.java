/*
 * Resumes TransformCollector.emit after a suspension by storing the result here, flagging the
 * label, and calling emit with this frame and no value.
 */
package app.cache2;

public final class EmitContinuationP4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TransformCollector owner;
    public Object result;
    public int label;

    public EmitContinuationP4(TransformCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit added; step number kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
