/*
 * Suspension frame for LocalCacheKey.flush that keeps a BodyContent and two s_2 values across
 * suspensions. invokeSuspend saves the resumed value, sets the top bit of label and calls flush
 * again with six nulls and this frame.
 */
package app.database.queries;

import http.content.BodyContent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.s_2;

public final class FlushContinuation extends ContinuationImpl {
    public BodyContent L$0;
    public s_2 L$1;
    public s_2 L$2;
    public Object result;
    public int label;

    public FlushContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalCacheKey.flush(null, null, null, null, null, null, this);
    }
}
