/*
 * Carries AvatarFlowMapper.emit's state across suspension; invokeSuspend stores the result, flags
 * label and calls emit again with null and itself.
 */
package app.cache2;

public final class EmitContinuationL extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AvatarFlowMapper owner;
    public Object result;
    public int label;

    public EmitContinuationL(AvatarFlowMapper avatarFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = avatarFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, saved step kept in the remaining bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
