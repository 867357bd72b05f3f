/*
 * Suspension frame for DurationFormatter.readChannelFrom that holds a BodyContent and a k_2
 * between suspensions. invokeSuspend stores the resumed value, sets the top bit of label and
 * re-enters readChannelFrom with this frame.
 */
package app.database.queries;

import http.content.BodyContent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.ktor.utils.io.k_2;

public final class ChannelReadContinuation extends ContinuationImpl {
    public BodyContent L$0;
    public k_2 L$1;
    public Object result;
    public int label;

    public ChannelReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DurationFormatter.readChannelFrom(null, null, this);
    }
}
