/*
 * Suspension frame for LocalCacheKey.writeBody that holds an HttpResponseBase and a List across
 * suspensions. invokeSuspend records the resumed value, sets the top bit of label and re-enters
 * writeBody with this frame.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;
import app.http.response.HttpResponseBase;

public final class WriteBodyContinuation extends ContinuationImpl {
    public HttpResponseBase L$0;
    public List L$1;
    public Object result;
    public int label;

    public WriteBodyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalCacheKey.writeBody(null, null, null, null, this);
    }
}
