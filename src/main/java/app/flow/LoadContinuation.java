/*
 * Continuation for AnchorSelector.settle. On resumption it stores the result, marks label, and
 * calls settle again with itself, carrying map and value alongside.
 */
package app.flow;

import app.coroutines.Continuation;

import java.util.Map;

public final class LoadContinuation extends Continuation {
    public Map map;
    public float value;
    public Object result;
    public int label;
    public final AnchorSelector owner;

    public LoadContinuation(AnchorSelector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspend function.
        label |= 0x80000000;
        return owner.settle(null, null, this);
    }
}
