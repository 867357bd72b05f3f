/*
 * Suspension state for AvatarEntity.collect. On resume it saves the result, marks label and calls
 * collect again with itself and no collector.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA
extends ContinuationImpl {
    public int label;
    public Object result;
    public final AvatarEntity this$0;

    public ContinuationA(AvatarEntity avatarEntity, Continuation g) {
        this.this$0 = avatarEntity;
        super(g);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit keeps the low bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
