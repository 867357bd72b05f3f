/*
 * Keeps the state of the suspending EmptyResult.awaitEmpty across suspension, including a
 * first-value slot, the resume label and the last result.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object firstValue;
    public final EmptyResult this$0;
    public int label;
    public Object result;

    public ObserveContinuation(EmptyResult emptyResult, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static awaitEmpty, passing the owner and null as the second
        // argument.
        return EmptyResult.awaitEmpty(this.this$0, null, this);
    }
}
