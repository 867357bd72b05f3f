/*
 * Resume record for the host's handle call, storing the value delivered on resumption together
 * with the step counter.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public final ContinuationHost owner;
    public int label;

    public HandleContinuation(ContinuationHost owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume without losing the step held in the low bits; handle is
        // re-entered with null for its first argument and this object.
        this.label = label | Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
