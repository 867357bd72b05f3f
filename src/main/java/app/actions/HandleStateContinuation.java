/*
 * Keeps a suspended call's pointer state and label across suspension; invokeSuspend stores the
 * resumed value, sets the top bit of label to mark a resumption, and calls f_2.r again with
 * itself.
 */
package app.actions;

import app.input.pointer.PointerState;

public final class HandleStateContinuation extends suspending.Continuation {
    public Object result;
    public int label;
    public PointerState state;

    public HandleStateContinuation(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.f_2.r(null, this);
    }
}
