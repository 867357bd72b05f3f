/*
 * Resume record for the owner's fetch: it keeps the value handed back on resumption and the step
 * counter, then re-enters fetch with itself.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public final ContinuationOwner owner;
    public int label;

    public FetchContinuation(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resumed call, while the lower bits still hold the step that
        // was reached.
        this.label = label | Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
