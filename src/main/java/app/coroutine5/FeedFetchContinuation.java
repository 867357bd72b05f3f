/*
 * Stores the suspended state of Listener.fetch, namely the last result and a label. On resume it
 * calls fetch with a null first argument and itself as the continuation.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedFetchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final Listener listener;

    public FeedFetchContinuation(
            Listener listener,
            ContinuationImpl continuation) {
        super(continuation);
        this.listener = listener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the next fetch call as a resumption.
        this.label |= 0x80000000;
        return listener.fetch(null, this);
    }
}
