/*
 * Holds resume state for SearchRepository.loadConfig and re-enters it with the delivered result
 * when the awaited step completes.
 */
package app.contentsearch;

import coroutine.ContinuationBase;

public final class ReadContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final SearchRepository this$0;

    public ReadContinuation(SearchRepository searchRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this as a resumption under the Kotlin coroutine convention,
        // as opposed to a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(this);
    }
}
