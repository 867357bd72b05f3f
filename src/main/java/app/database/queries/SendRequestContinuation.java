/*
 * Suspension frame for LocalCacheKey.sendRequest that keeps the OutgoingRequest and a List across
 * suspensions. invokeSuspend records the resumed value, sets the top bit of label and calls
 * sendRequest again with seven nulls and this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;
import messages.OutgoingRequest;

public final class SendRequestContinuation extends ContinuationImpl {
    public OutgoingRequest L$0;
    public List L$1;
    public Object result;
    public int label;

    public SendRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalCacheKey.sendRequest(null, null, null, null, null, null, null, this);
    }
}
