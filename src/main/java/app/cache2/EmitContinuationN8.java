/*
 * Suspension frame for FirstAvatarMapper.emit: it stores the resumed result, flags the label and
 * calls emit again with null and this frame.
 */
package app.cache2;

public final class EmitContinuationN8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FirstAvatarMapper owner;
    public Object result;
    public int label;

    public EmitContinuationN8(FirstAvatarMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the low step bits and sets the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
