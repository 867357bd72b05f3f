/*
 * Suspension frame for LocalCacheKey.receiveResponse that saves no locals beyond the resumed value
 * and label. invokeSuspend records the value, sets the top bit of label and re-enters
 * receiveResponse with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiveResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ReceiveResponseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalCacheKey.receiveResponse(null, null, null, null, null, null, this);
    }
}
