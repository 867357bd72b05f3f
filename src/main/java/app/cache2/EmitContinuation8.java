/*
 * Keeps FirstAvatarMapper.emit's progress while it is suspended; on resumption it saves the
 * result, flags label and re-enters emit with this frame.
 */
package app.cache2;

public final class EmitContinuation8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FirstAvatarMapper owner;
    public Object result;
    public int label;

    public EmitContinuation8(FirstAvatarMapper firstAvatarMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = firstAvatarMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag sits in the sign bit, so the saved step number is untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
