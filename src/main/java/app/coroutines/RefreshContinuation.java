/*
 * Resume record for the owner's refresh, keeping the resumption value and the step counter, then
 * calling refresh again with itself.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public final ContinuationOwner owner;
    public int label;

    public RefreshContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags that refresh is being resumed rather than freshly called; the lower
        // bits still carry the step reached.
        this.label = label | Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
