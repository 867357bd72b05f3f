/*
 * Holds resume state for SearchRepository.fetchDetail and re-enters that method when the awaited
 * step completes.
 */
package app.contentsearch;

import coroutine.ContinuationBase;

public final class LookupContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final SearchRepository this$0;

    public LookupContinuation(SearchRepository searchRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this object as being resumed. Under the Kotlin
        // coroutine convention, this lets the re-entered method tell a resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDetail(null, this);
    }
}
