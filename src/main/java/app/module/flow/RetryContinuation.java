/*
 * Holds resume state for the static ContentRepository.fetchAndMapResponse and re-enters it with
 * the owning repository when resumed.
 */
package app.module.flow;

import coroutine.ContinuationBase;

public final class RetryContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final ContentRepository this$0;

    public RetryContinuation(ContentRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this object as resumed, the Kotlin coroutine convention for
        // separating a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ContentRepository.fetchAndMapResponse(this.this$0, this);
    }
}
