/*
 * Carries a suspended selection call's pointer state, manager and current event across suspension;
 * invokeSuspend saves the resumed value, sets the top bit of label, and calls f_2.g0 again with
 * itself.
 */
package app.actions;

import app.input.pointer.PointerChange;
import app.input.pointer.PointerState;
import app.lambdas2.SelectionManager;

public final class SelectionContinuation extends suspending.Continuation {
    public PointerState state;
    public SelectionManager manager;
    public PointerChange event;
    public Object result;
    public int label;

    public SelectionContinuation(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.f_2.g0(null, null, null, this);
    }
}
