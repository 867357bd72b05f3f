/*
 * Holds resume state for SearchRepository.searchContent and re-enters that method with the
 * delivered result when resumed.
 */
package app.contentsearch;

import coroutine.ContinuationBase;

public final class WriteContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final SearchRepository this$0;

    public WriteContinuation(SearchRepository searchRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resumption under the Kotlin coroutine convention, so the
        // re-entered method does not treat this as a new caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchContent(null, null, null, this);
    }
}
