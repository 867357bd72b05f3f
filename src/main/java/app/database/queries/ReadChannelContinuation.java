/*
 * Suspension frame for LocalCacheKey.readChannel that holds an HttpResponseBase and an s_2 between
 * suspensions. invokeSuspend stores the resumed value, sets the top bit of label and re-enters
 * readChannel with this frame as its last argument.
 */
package app.database.queries;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.s_2;
import app.http.response.HttpResponseBase;

public final class ReadChannelContinuation extends ContinuationImpl {
    public HttpResponseBase L$0;
    public s_2 L$1;
    public Object result;
    public int label;

    public ReadChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalCacheKey.readChannel(null, null, null, null, null, this);
    }
}
